/*
 * Extends EnumMegaPokemon.getMegaEvoItems so that a species with entries in FormUtils.mega also
 * lists their custom stones. For such a species the injection sets the result and cancels the
 * built-in method; other species fall through to it. hasCompatibleMegaStone in
 * MixinPixelmonWrapper treats an empty item array as needing no stone, and a species with at least
 * one custom entry gets a non-empty array here.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin;

import com.pixelmonmod.pixelmon.enums.EnumMegaPokemon;

import fr.dralalia.daem0ns.pixelmonforms.FormUtils;
import fr.dralalia.daem0ns.pixelmonforms.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EnumMegaPokemon.class)
public class MixinEnumMegaPokemon {

    @Inject(method = "getMegaEvoItems", at = @At("HEAD"), remap = false, cancellable = true)
    public void getMegaEvoItemsHead(CallbackInfoReturnable<Item[]> cir) {
        for (final var entry : FormUtils.mega.entrySet()) {
            if (((EnumMegaPokemon) (Object) this).pokemon.equals(entry.getKey())) {
                ArrayList<Item> items = new ArrayList<>();

                // Built-in items are added only when the species has built-in mega forms, and a
                // null array from Utils.getMegaEvoItems adds nothing.
                if (EnumMegaPokemon.getNumberOfMegaForms(((EnumMegaPokemon) (Object) this).pokemon) != 0) {
                    Item[] builtIn = Utils.getMegaEvoItems(((EnumMegaPokemon) (Object) this).pokemon);
                    if (builtIn != null) items.addAll(Arrays.asList(builtIn));
                }

                for (final var objects : entry.getValue()) {
                    items.add((Item) objects.get(1));
                }

                // The list may hold duplicate items when a custom stone is also built in.
                cir.setReturnValue(items.toArray(new Item[items.size()]));
            }
        }
    }
}
