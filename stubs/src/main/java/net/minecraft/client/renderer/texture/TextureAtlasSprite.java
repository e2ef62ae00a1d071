// Stand-in for Minecraft's TextureAtlasSprite (a renderer, not rebuilt): only its name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    public TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }

    public String func_94215_i() {
        return iconName;
    }
}
