// Stand-in for Pixelmon's ItemPixelmonSpriteModel, the model of sprite items (Pixelmon is a host;
// baking is a renderer, not rebuilt).
package com.pixelmonmod.pixelmon.client.models.items;

import java.util.Collections;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;

public class ItemPixelmonSpriteModel {
    private IBakedModel iBakedModel;

    public ItemOverrideList func_188617_f() {
        return new ItemOverrideList(Collections.emptyList());
    }
}
