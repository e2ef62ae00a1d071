// Stand-in for Minecraft's texture atlas (a renderer, not rebuilt): a sprite named by the location.
package net.minecraft.client.renderer.texture;

public class TextureMap {
    /**
     * Always a new sprite, unlike Minecraft, which returns a registered or the missing sprite.
     */
    public TextureAtlasSprite func_110572_b(String iconName) {
        return new TextureAtlasSprite(iconName);
    }
}
