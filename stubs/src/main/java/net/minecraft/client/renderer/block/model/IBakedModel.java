// Stand-in for Minecraft's IBakedModel (a renderer, not rebuilt): a baked model keeps its sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IBakedModel {
    TextureAtlasSprite func_177554_e();
}
