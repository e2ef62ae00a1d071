// Stand-in for Forge's ItemLayerModel (Forge is a host, not served by any registry; baking is a
// renderer): a baked model keeps the sprite of its "layer0" texture.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableMap;

import java.util.function.Function;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.TRSRTransformation;

public class ItemLayerModel {
    public static final ItemLayerModel INSTANCE = new ItemLayerModel(null);

    private final ResourceLocation layer0;

    public ItemLayerModel(ResourceLocation layer0) {
        this.layer0 = layer0;
    }

    public ItemLayerModel retexture(ImmutableMap<String, String> textures) {
        return new ItemLayerModel(new ResourceLocation(textures.get("layer0")));
    }

    /**
     * Only layer0 is baked, and state and format are ignored; Forge bakes every layerN texture.
     */
    public IBakedModel bake(TRSRTransformation state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
        TextureAtlasSprite sprite = textureGetter.apply(layer0);
        return () -> sprite;
    }
}
