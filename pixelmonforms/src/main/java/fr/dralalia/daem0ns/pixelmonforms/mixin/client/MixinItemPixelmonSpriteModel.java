/*
 * Makes each ItemPixelmonSpriteModel hand out this mod's OverrideList in place of its own.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.client.models.items.ItemPixelmonSpriteModel;

import fr.dralalia.daem0ns.pixelmonforms.client.OverrideList;

import net.minecraft.client.renderer.block.model.ItemOverrideList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ItemPixelmonSpriteModel.class)
public abstract class MixinItemPixelmonSpriteModel {
    /**
     * Override getOverrides method.
     *
     * @return new OverrideList
     */
    @Overwrite(remap = false)
    public ItemOverrideList func_188617_f() {
        // A new OverrideList bound to this model is built on every call; casting through Object
        // reaches the target class at runtime.
        return new OverrideList((ItemPixelmonSpriteModel) (Object) this);
    }
}
