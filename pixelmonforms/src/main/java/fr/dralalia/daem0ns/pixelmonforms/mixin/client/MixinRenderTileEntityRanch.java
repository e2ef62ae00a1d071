/*
 * Before each ranch-block render, picks the egg texture held in the target renderer's static
 * greenEgg field, based on the egg's species and shininess. Only species in the config's
 * egg-texture set get a custom texture. Each candidate path is checked with the proxy's
 * resourceLocationExists, trying the pixelmonforms domain before the pixelmon domain and falling
 * back to the green egg.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.blocks.tileEntities.TileEntityRanchBlock;
import com.pixelmonmod.pixelmon.client.render.tileEntities.RenderTileEntityRanch;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import fr.dralalia.daem0ns.pixelmonforms.Config;

import java.util.Locale;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderTileEntityRanch.class)
public class MixinRenderTileEntityRanch {

	// Add custom egg textures

    @Mutable @Shadow @Final
    private static ResourceLocation greenEgg;
    
    /**
     * Injected at HEAD, so the field is set before the target method's own body runs for this
     * ranch.
     */
    @Inject(method = "renderTileEntity", at = @At("HEAD"), remap = false)
    public void renderTileEntity(TileEntityRanchBlock ranch, IBlockState state, double x, double y, double z, float partialTicks, int destroyStage, CallbackInfo ci) {
        // The field is reset on every call, so a custom texture chosen for one ranch does not
        // carry over to a later ranch whose egg is plain or absent.
        greenEgg = new ResourceLocation("pixelmon", "textures/eggs/eggGreen.png");
        if (ranch != null && ranch.hasEgg()) {
            EnumSpecies s = ranch.getEggSpecies();
        
            if (s != null) {
                // Locale.ROOT keeps the lower-casing the same whatever the default locale is. For
                // example, Pikachu gives textures/eggs/eggpikachu.png.
                String pn = s.name.toLowerCase(Locale.ROOT);
                
                if (Config.instance.getEggTextures().contains(s)) {
                    // suffix is always empty, so the third and fourth checks below test the same
                    // paths as the first two.
                    String suffix = "";
    
                    // Each failed existence check moves to the next candidate, so the field ends
                    // on the first path that exists, or on eggGreen.png if none does.
                    greenEgg = new ResourceLocation("pixelmonforms", "textures/eggs/egg" + pn + suffix + ".png");
                    if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/eggs/egg" + pn + suffix + ".png"))) {
                        greenEgg = new ResourceLocation("pixelmon", "textures/eggs/egg" + pn + suffix + ".png");
                        if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/eggs/egg" + pn + suffix + ".png"))) {
                            greenEgg = new ResourceLocation("pixelmonforms", "textures/eggs/egg" + pn + ".png");
                            if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/eggs/egg" + pn + ".png"))) {
                                greenEgg = new ResourceLocation("pixelmon", "textures/eggs/egg" + pn + ".png");
                                if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/eggs/egg" + pn + ".png"))) {
                                    greenEgg = new ResourceLocation("pixelmon", "textures/eggs/eggGreen.png");
                                }
                            }
                        }
                    }
    
                    // A shiny egg overrides the texture chosen above. The code tries eggshiny plus
                    // the name in both domains, then the plain species egg, then the green egg.
                    if (ranch.getEgg() != null && ranch.getEgg().isShiny()) {
                        greenEgg = new ResourceLocation("pixelmonforms", "textures/eggs/eggshiny" + pn + ".png");
                        if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/eggs/eggshiny" + pn + ".png"))) {
                            greenEgg = new ResourceLocation("pixelmon", "textures/eggs/eggshiny" + pn + ".png");
                            if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/eggs/eggshiny" + pn + ".png"))) {
                                greenEgg = new ResourceLocation("pixelmonforms", "textures/eggs/egg" + pn + ".png");
                                if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/eggs/egg" + pn + ".png"))) {
                                    greenEgg = new ResourceLocation("pixelmon", "textures/eggs/egg" + pn + ".png");
                                    if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/eggs/egg" + pn + ".png"))) {
                                        greenEgg = new ResourceLocation("pixelmon", "textures/eggs/eggGreen.png");
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
