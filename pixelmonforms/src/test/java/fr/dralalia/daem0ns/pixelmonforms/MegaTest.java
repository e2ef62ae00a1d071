/*
 * Checks mega evolution with configured stones: which form a mega evolution gives and keeps after
 * a switch, the fallback to a stone's own mapping, CanMegaEvoSpec matching, the items listed for a
 * species and the ability clause. The holding helper builds a pokemon of a given form with an
 * optional held item. The expectations rest on configured entries that give Lucarionite to Pikachu
 * as MegaX, to Charizard as Mega and to Pichu in the Shadow form.
 */
package fr.dralalia.daem0ns.pixelmonforms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.rules.clauses.AbilityClause;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.entities.pixelmon.specs.CanMegaEvoSpec;
import com.pixelmonmod.pixelmon.enums.EnumMegaPokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumGreninja;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class MegaTest {
    static Pokemon holding(EnumSpecies species, int form, Item item) {
        Pokemon pokemon = new Pokemon(species);
        pokemon.setForm(form);
        if (item != null) pokemon.setHeldItem(new ItemStack(item));
        return pokemon;
    }

    @Test
    void megaEvolvesIntoTheConfiguredFormAndKeepsItOnSwitchingIn() {
        // Form -1 is the base form; the Pikachu entry turns Lucarionite into MegaX, whose form
        // byte is 102.
        PixelmonWrapper wrapper = new PixelmonWrapper(holding(EnumSpecies.Pikachu, -1, PixelmonItemsHeld.lucarionite));
        assertTrue(wrapper.megaEvolve());
        assertEquals(EnumNewForms.MegaX.getForm(), wrapper.getForm());
        // The mega wrapper switches in and must keep form 102 rather than go back to its base
        // form.
        new PixelmonWrapper(new Pokemon(EnumSpecies.Pichu)).doSwitch(wrapper);
        assertEquals(EnumNewForms.MegaX.getForm(), wrapper.getForm());
        // A required form of 0 stands for the base form -1 on switching in too.
        wrapper = new PixelmonWrapper(holding(EnumSpecies.Charizard, -1, PixelmonItemsHeld.lucarionite));
        assertTrue(wrapper.megaEvolve());
        new PixelmonWrapper(new Pokemon(EnumSpecies.Pichu)).doSwitch(wrapper);
        assertEquals(EnumNewForms.Mega.getForm(), wrapper.getForm());
    }

    @Test
    void withoutAConfiguredMatchTheStonesOwnMappingStands() {
        // Charizardite Y has no configured match on Charizard, so Pixelmon's own mapping gives
        // form 2.
        PixelmonWrapper wrapper = new PixelmonWrapper(holding(EnumSpecies.Charizard, -1, PixelmonItemsHeld.charizarditeY));
        assertTrue(wrapper.megaEvolve());
        assertEquals(2, wrapper.getForm());
        // Pikachu is not Charizardite Y's species and has no entry for that stone, so mega
        // evolution is refused.
        assertFalse(new PixelmonWrapper(holding(EnumSpecies.Pikachu, -1, PixelmonItemsHeld.charizarditeY)).megaEvolve());
    }

    @Test
    void canMegaEvoSpecMatchesConfiguredStones() {
        CanMegaEvoSpec spec = new CanMegaEvoSpec();
        // Charizard's entry matches at base form -1.
        assertTrue(spec.matches(holding(EnumSpecies.Charizard, -1, PixelmonItemsHeld.lucarionite)));
        // Required form 0 and -1 count as one, on both sides.
        assertTrue(spec.matches(holding(EnumSpecies.Pikachu, 0, PixelmonItemsHeld.lucarionite)));
        // The Pichu entry needs the Shadow form; otherwise the stone's own species decides.
        assertTrue(spec.matches(holding(EnumSpecies.Pichu, EnumNewForms.Shadow.getForm(), PixelmonItemsHeld.lucarionite)));
        // Base-form Pichu fails, because its entry needs Shadow and Lucarionite's own species is
        // Lucario.
        assertFalse(spec.matches(holding(EnumSpecies.Pichu, -1, PixelmonItemsHeld.lucarionite)));
        assertTrue(spec.matches(holding(EnumSpecies.Lucario, -1, PixelmonItemsHeld.lucarionite)));
        // An Everstone, which is no mega stone, does not match, and neither does an empty hand.
        assertFalse(spec.matches(holding(EnumSpecies.Pikachu, -1, PixelmonItemsHeld.everStone)));
        assertFalse(spec.matches(holding(EnumSpecies.Charizard, -1, null)));
    }

    @Test
    void rayquazaNeedsDragonAscentAndGreninjaABattleBondForm() {
        CanMegaEvoSpec spec = new CanMegaEvoSpec();
        Pokemon rayquaza = holding(EnumSpecies.Rayquaza, -1, PixelmonItemsHeld.lucarionite);
        // Holding Lucarionite is not enough for Rayquaza; adding Dragon Ascent to its moveset
        // makes it match.
        assertFalse(spec.matches(rayquaza));
        rayquaza.getMoveset().add("Dragon Ascent");
        assertTrue(spec.matches(rayquaza));
        // Greninja in its base form fails even with a stone, while a Battle Bond form matches with
        // no item at all.
        assertFalse(spec.matches(holding(EnumSpecies.Greninja, EnumGreninja.BASE.getForm(), PixelmonItemsHeld.lucarionite)));
        assertTrue(spec.matches(holding(EnumSpecies.Greninja, EnumGreninja.ZOMBIE_BATTLE_BOND.getForm(), null)));
    }

    @Test
    void megaEvoItemsAreTheBuiltInStonesAndTheConfiguredOnes() {
        // The order counts: Pixelmon's two Charizardites first, then the configured Lucarionite.
        assertArrayEquals(new Item[]{PixelmonItemsHeld.charizarditeX, PixelmonItemsHeld.charizarditeY, PixelmonItemsHeld.lucarionite},
                EnumMegaPokemon.Charizard.getMegaEvoItems());
    }

    @Test
    void abilityClauseJudgesTheFormTheMegaEvolutionGives() {
        AbilityClause clause = new AbilityClause("Tough Claws");
        // validateSingle judges the form the held stone would give, not base Charizard:
        // Lucarionite's configured Mega form passes, while Charizardite X's form with Tough Claws
        // fails.
        assertTrue(clause.validateSingle(holding(EnumSpecies.Charizard, -1, PixelmonItemsHeld.lucarionite)));
        assertFalse(clause.validateSingle(holding(EnumSpecies.Charizard, -1, PixelmonItemsHeld.charizarditeX)));
    }
}
