/*
 * Replaces CanMegaEvoSpec.matches entirely, so a Pokémon counts as able to mega evolve when it
 * holds a stone registered for its species and form in FormUtils.mega, besides the built-in stone
 * check. Rayquaza and Greninja are decided before any held item is looked at.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.specs.CanMegaEvoSpec;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumGreninja;
import com.pixelmonmod.pixelmon.enums.heldItems.EnumHeldItems;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;
import com.pixelmonmod.pixelmon.items.heldItems.NoItem;

import fr.dralalia.daem0ns.pixelmonforms.FormUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(CanMegaEvoSpec.class)
public class MixinCanMegaEvoSpec {

    @Overwrite(remap = false)
    public boolean matches(Pokemon pokemon) {
        if (pokemon.getSpecies() == EnumSpecies.Rayquaza) {
            // Rayquaza needs the move Dragon Ascent, whatever it holds.
            return pokemon.getMoveset().hasAttack("Dragon Ascent");
        } else if (pokemon.getSpecies() == EnumSpecies.Greninja) {
            return pokemon.getFormEnum() == EnumGreninja.BATTLE_BOND || pokemon.getFormEnum() == EnumGreninja.ZOMBIE_BATTLE_BOND || pokemon.getFormEnum() == EnumGreninja.ALTER_BATTLE_BOND;
        } else if (pokemon.getHeldItemAsItemHeld() == NoItem.noItem) return false;
        else if (pokemon.getHeldItemAsItemHeld().getHeldItemType() == EnumHeldItems.megaStone) {
            if (FormUtils.mega.containsKey(pokemon.getSpecies())) {
                var form = pokemon.getForm();
                for (final var objects : FormUtils.mega.get(pokemon.getSpecies())) {
                    // Entries are filtered by form first: forms 0 and -1 accept a stored 0 or -1,
                    // and any other form needs an exact match, so form 1 skips an entry stored as
                    // 0.
                    if (!(form == 0 || form == -1 ? ((int) objects.get(0) == -1) || ((int) objects.get(0)) == 0 : ((int) objects.get(0)) == form))
                        continue;
                    if (((ItemMegaStone) objects.get(1)).getRegistryName().toString().equalsIgnoreCase(pokemon.getHeldItemAsItemHeld().getRegistryName().toString()))
                        return true;
                }
            }
            // Without a custom match, the stone counts only when its own species is this Pokémon's
            // species.
            return ((ItemMegaStone) pokemon.getHeldItemAsItemHeld()).pokemon == pokemon.getSpecies();
        } else return false;
    }
}
