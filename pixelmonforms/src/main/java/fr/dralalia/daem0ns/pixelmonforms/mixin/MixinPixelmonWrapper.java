/*
 * Routes battle mega evolution through FormUtils.mega entries, each a list of base form at index
 * 0, mega stone at index 1 and target EnumNewForms at index 2. hasCompatibleMegaStone decides
 * whether a held stone can trigger mega evolution. The redirect in megaEvolve returns the custom
 * target form and records the starting form with setPrevForm. The redirect in doSwitch reads that
 * prevForm back to recognise a custom mega, so it can only match after checkCustomMega has run for
 * that Pokémon.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin;

import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.enums.EnumMegaPokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.heldItems.EnumHeldItems;
import com.pixelmonmod.pixelmon.items.ItemHeld;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import fr.dralalia.daem0ns.pixelmonforms.EnumNewForms;
import fr.dralalia.daem0ns.pixelmonforms.FormUtils;

import java.util.ArrayList;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(PixelmonWrapper.class)
public class MixinPixelmonWrapper {

    @Overwrite
    public static boolean hasCompatibleMegaStone(ItemHeld heldItem, EnumSpecies pokemon, int form) {
        EnumMegaPokemon mega = EnumMegaPokemon.getMega(pokemon);
        // A species whose mega item list is empty needs no stone at all; MixinEnumMegaPokemon adds
        // custom stones to that list.
        if (mega != null && mega.getMegaEvoItems().length == 0) {
            return true;
        } else if (heldItem.getHeldItemType() != EnumHeldItems.megaStone) {
            return false;
        } else {
            ItemMegaStone megaStone = (ItemMegaStone)heldItem;
            if (FormUtils.mega.containsKey(pokemon)) {
                for (final ArrayList<Object> objects : FormUtils.mega.get(pokemon)) {
                    // Forms 0 and -1 pair with entries stored as 0 or -1, and other forms need an
                    // equal stored form.
                    if (form == 0 || form == -1 ?
                            ((int) objects.get(0)) != -1 && ((int) objects.get(0)) != 0
                            : (int) objects.get(0) != form)
                        continue;
                    if (((ItemMegaStone) objects.get(1)).getRegistryName().toString().equalsIgnoreCase(megaStone.getRegistryName().toString())
                            && (((EnumNewForms) objects.get(2)).getForm() != (byte) form)) {
                        return true;
                    }
                }
            }
            // Fallback to the built-in rule: the stone's species must match, the form must be
            // allowed, and the stone's mapped form must differ from the current one.
            return megaStone.pokemon == pokemon && megaStone.isFormAllowed(form) && megaStone.getForm(form) != form;
        }
    }

    @Redirect(
            method = "megaEvolve",
            at = @At(value = "INVOKE", target = "Lcom/pixelmonmod/pixelmon/items/heldItems/ItemMegaStone;getForm(I)I", opcode = Opcodes.INVOKESTATIC, remap = false),
            remap = false)
    private int checkCustomMega(ItemMegaStone itemMegaStone, int base) {
        PixelmonWrapper pw = (PixelmonWrapper) (Object) this;
        EnumSpecies s = pw.getSpecies();
        int custom = 0;
        if (FormUtils.mega.containsKey(s)) {
            for (final ArrayList<Object> objects : FormUtils.mega.get(s)) {
                if (((ItemMegaStone) objects.get(1)).getRegistryName().toString().equalsIgnoreCase(itemMegaStone.getRegistryName().toString()) &&
                        !(base == 0 || base == -1 ? (((int) objects.get(0) != -1) && ((int) objects.get(0) != 0)) : ((int) objects.get(0)) != base)) {
                    // prevForm is recorded before returning so the doSwitch redirect can later
                    // find this same entry.
                    pw.setPrevForm(base);
                    custom = ((EnumNewForms) objects.get(2)).getForm();
                    break;
                }
            }
        }
        // custom 0 stands for no match, so a target form whose getForm() is 0 also falls back to
        // the stone's own mapping.
        return (custom == 0 ? itemMegaStone.getForm(base) : custom);
    }

    /**
     * On switching out, looks for the entry that produced the current mega form from prevForm.
     * itemMegaStone is null when the held item is not a mega stone; then no entry matches. Without a
     * match, the form that doSwitch asked for is set.
     */
    @Redirect(
            method = "doSwitch",
            at = @At(value = "INVOKE", target = "Lcom/pixelmonmod/pixelmon/battles/controller/participants/PixelmonWrapper;setForm(I)V", opcode = Opcodes.INVOKESTATIC, remap = false),
            remap = false)
    private void setForm(PixelmonWrapper newPokemon, int form) {
        EnumSpecies s = newPokemon.getSpecies();
        // base is the current form, which after a custom mega is the entry's target form.
        int base = newPokemon.getForm();
        ItemMegaStone itemMegaStone = newPokemon.getHeldItem() instanceof ItemMegaStone ? (ItemMegaStone) newPokemon.getHeldItem() : null;

        int custom = 0;
        if (FormUtils.mega.containsKey(s)) {
            for (final ArrayList<Object> objects : FormUtils.mega.get(s)) {
                if (itemMegaStone != null && ((ItemMegaStone) objects.get(1)).getRegistryName().toString().equalsIgnoreCase(itemMegaStone.getRegistryName().toString()) &&
                        !(newPokemon.prevForm == 0 || newPokemon.prevForm == -1 ? (((int) objects.get(0) != -1) && ((int) objects.get(0) != 0)) : ((int) objects.get(0)) != newPokemon.prevForm) && ((EnumNewForms) objects.get(2)).getForm() == base) {
                    // A match needs the same stone, an entry base that fits prevForm, and a target
                    // form equal to the current form.
                    custom = ((EnumNewForms) objects.get(2)).getForm();
                    break;
                }
            }
        }
        // On a match custom equals base, so the Pokémon keeps its current form instead of the one
        // doSwitch passed.
        newPokemon.setForm(custom == 0 ? form : custom);
    }
}
