// Stand-in for Pixelmon's DualModelFactory (Pixelmon is a host; model loading is a renderer, not
// rebuilt): a second model drawn over the first.
package com.pixelmonmod.pixelmon.client.models;

import net.minecraft.util.ResourceLocation;

public class DualModelFactory extends PixelmonSmdFactory {
    public final ResourceLocation location2;
    public float model2Transparency = 1;

    public DualModelFactory(ResourceLocation location, ResourceLocation location2) {
        super(location);
        this.location2 = location2;
    }

    public DualModelFactory setModel2Transparency(float transparency) {
        model2Transparency = transparency;
        return this;
    }
}
