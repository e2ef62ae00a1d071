// Stand-in for Pixelmon's ranch renderer (Pixelmon is a host; drawing is a renderer, not rebuilt):
// binds the egg texture of a ranch that has an egg.
package com.pixelmonmod.pixelmon.client.render.tileEntities;

import com.pixelmonmod.pixelmon.blocks.tileEntities.TileEntityRanchBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class RenderTileEntityRanch {
    private static final ResourceLocation greenEgg = new ResourceLocation("pixelmon", "textures/eggs/eggGreen.png");

    public void renderTileEntity(TileEntityRanchBlock ranch, IBlockState state, double x, double y, double z, float partialTicks, int destroyStage) {
        if (ranch.hasEgg()) Minecraft.func_71410_x().field_71446_o.func_110577_a(greenEgg);
    }
}
