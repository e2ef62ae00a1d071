// Stand-in for Minecraft's TextureManager (a renderer, not rebuilt): records the texture bound last.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    /**
     * Only records the location, unlike Minecraft, which loads and binds the texture.
     */
    public void func_110577_a(ResourceLocation resource) {
        bound = resource;
    }
}
