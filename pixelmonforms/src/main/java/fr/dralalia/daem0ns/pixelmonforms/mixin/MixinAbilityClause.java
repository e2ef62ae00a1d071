/*
 * Redirects the mega stone form lookup inside AbilityClause.validateSingle so that a matching
 * custom entry in FormUtils.mega supplies the form instead of the stone's built-in mapping. The
 * Pokémon passed to validateSingle is captured as an extra parameter, which gives the species used
 * to pick entries.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.rules.clauses.AbilityClause;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import fr.dralalia.daem0ns.pixelmonforms.EnumNewForms;
import fr.dralalia.daem0ns.pixelmonforms.FormUtils;

import java.util.ArrayList;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbilityClause.class)
public class MixinAbilityClause {

    @Redirect(
            method = "validateSingle(Lcom/pixelmonmod/pixelmon/api/pokemon/Pokemon;)Z",
            at = @At(value = "INVOKE", target = "Lcom/pixelmonmod/pixelmon/items/heldItems/ItemMegaStone;getForm(I)I", opcode = Opcodes.INVOKESTATIC, remap = false),
            remap = false)
    private int getForm(ItemMegaStone itemMegaStone, int base, Pokemon pokemon) {
        EnumSpecies s = pokemon.getSpecies();
        int custom = 0;
        if (FormUtils.mega.containsKey(s)) {
            for (final ArrayList<Object> objects : FormUtils.mega.get(s)) {
                // An entry matches when its stone at index 1 has the same registry name, ignoring
                // case, and its base form at index 0 fits: base 0 or -1 accepts a stored 0 or -1,
                // and any other base needs an equal stored value, so base 2 matches a stored 2 but
                // not a stored 0.
                if (((ItemMegaStone) objects.get(1)).getRegistryName().toString().equalsIgnoreCase(itemMegaStone.getRegistryName().toString()) &&
                        !(base == 0 || base == -1 ? (((int) objects.get(0) != -1) && ((int) objects.get(0) != 0)) : ((int) objects.get(0)) != base)) {
                    custom = ((EnumNewForms) objects.get(2)).getForm();
                    break;
                }
            }
        }
        // custom stays 0 when no entry matched, and then the stone's own getForm(base) decides.
        return (custom == 0 ? itemMegaStone.getForm(base) : custom);
    }
}
