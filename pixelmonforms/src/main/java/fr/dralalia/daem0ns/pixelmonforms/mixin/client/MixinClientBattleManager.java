/*
 * Replaces the client battle manager's per-Pokemon Dynamax check with a stricter one.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.client.gui.battles.ClientBattleManager;
import com.pixelmonmod.pixelmon.client.gui.battles.PixelmonInGui;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.listener.EntityPlayerExtension;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ClientBattleManager.class)
public class MixinClientBattleManager {
    @Overwrite(remap = false)
    public boolean canDynamax(PixelmonInGui pig) {
        // All three checks must pass: the manager's own canDynamax, the species being absent from
        // EnumSpecies.cannotDynamax, and the mega item from
        // EntityPlayerExtension.getPlayerMegaItem allowing it; the chain stops at the first
        // failure.
        return ((ClientBattleManager) (Object) this).canDynamax() && !EnumSpecies.cannotDynamax.contains(pig.species) && EntityPlayerExtension.getPlayerMegaItem(Minecraft.func_71410_x().field_71439_g).canDynamax();
    }
}
