package fr.dralalia.daem0ns.pixelmonforms;

import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The new forms of the config, known to their species.
 */
public class FormUtils {
    /** Species to its mega entries, each [Integer requiredForm, ItemMegaStone stone, EnumNewForms mega]. */
    public static final HashMap<EnumSpecies, ArrayList<ArrayList<Object>>> mega = new HashMap<>();
    /** New form to the species that have it. */
    public static final HashMap<EnumNewForms, ArrayList<EnumSpecies>> forms = new HashMap<>();
    /** Species that have a new form. */
    public static final ArrayList<EnumSpecies> customPokemons = new ArrayList<>();

    /** Reads the config's lines; lines of an unknown species, form or stone add nothing. */
    public static void init() {
        for (String line : Config.pokemonModels) {
            // Splitting on ':' and ';' together puts the form at s[1]. For example,
            // "Pikachu:Shadow;x.pqc" gives Pikachu, Shadow and x.pqc.
            String[] s = line.split("[:;]");
            if (s.length > 1) addForm(s[0], EnumNewForms.getFromAnyCase(s[1]));
        }
        for (String line : Config.pokemonGigantamax) {
            addForm(line.split(":")[0], EnumNewForms.Gigantamax);
        }
        for (String line : Config.pokemonMegas) {
            // Species:MegaName;requiredForm;stone;model, the stone by its registry path.
            String[] s = line.split("[:;]");
            // With the same split, "Charizard:Mega;0;stone;m.pqc" gives requiredForm "0" at s[2]
            // and the stone at s[3].
            if (s.length < 4) continue;
            ItemMegaStone stone = (ItemMegaStone) PixelmonItemsHeld.getHeldItemList().stream()
                    .filter(item -> item instanceof ItemMegaStone && item.getRegistryName().func_110623_a().equalsIgnoreCase(s[3]))
                    .findFirst().orElse(null);
            if (stone == null) {
                Utils.LOGGER.warn("No mega stone " + s[3] + " for " + s[0] + ".");
                continue;
            }
            EnumNewForms form = EnumNewForms.getFromAnyCase(s[1]);
            EnumSpecies species = addForm(s[0], form);
            if (species != null) {
                // A requiredForm that is not an integer throws NumberFormatException here, after
                // addForm has already added the form to the species.
                mega.computeIfAbsent(species, k -> new ArrayList<>()).add(new ArrayList<>(Arrays.asList(Integer.parseInt(s[2]), stone, form)));
            }
        }
    }

    /** Adds the form to the species' form list and gives the species; null for an unknown species or form. */
    private static EnumSpecies addForm(String speciesName, EnumNewForms form) {
        EnumSpecies species = Utils.getSelf(speciesName);
        if (species == null || form == null) return null;
        // The contains checks keep a species or form that appears on several lines from being
        // listed twice.
        if (!species.getPossibleForms().contains(form)) species.getPossibleForms().add(form);
        if (!customPokemons.contains(species)) customPokemons.add(species);
        forms.computeIfAbsent(form, k -> new ArrayList<>());
        if (!forms.get(form).contains(species)) forms.get(form).add(species);
        return species;
    }
}
