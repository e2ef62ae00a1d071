// Stand-in for Pixelmon's PixelmonSmdFactory (Pixelmon is a host; model loading is a renderer, not
// rebuilt): the model's location.
package com.pixelmonmod.pixelmon.client.models;

import net.minecraft.util.ResourceLocation;

public class PixelmonSmdFactory {
    public final ResourceLocation location;

    public PixelmonSmdFactory(ResourceLocation location) {
        this.location = location;
    }
}
