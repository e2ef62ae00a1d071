/*
 * Swaps the picture of a Pixelmon sprite item on the client by baking a one-layer item model from
 * the stack's NBT. The result is written by reflection into the wrapped ItemPixelmonSpriteModel's
 * iBakedModel field. handleItemState uses the "SpriteName" tag when it is present; otherwise it
 * derives a species sprite from "ndex", trying textures in the pixelmonforms domain before falling
 * back to pixelmon ones. getEggSprite picks one of three hatch stages from the egg cycles, using
 * sprite names from Config before Pixelmon's built-in egg textures. Since every call stores into
 * the one shared ipsm object, each render overwrites the model the previous stack left there.
 */
package fr.dralalia.daem0ns.pixelmonforms.client;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.client.models.items.ItemPixelmonSpriteModel;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import fr.dralalia.daem0ns.pixelmonforms.Config;
import fr.dralalia.daem0ns.pixelmonforms.EnumNewForms;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ItemLayerModel;
import net.minecraftforge.common.model.TRSRTransformation;

public class OverrideList extends ItemOverrideList {
    /**
     * Wrapped model whose private iBakedModel field is rewritten, then read back, on each
     * handleItemState call that finds a usable tag.
     */
    public ItemPixelmonSpriteModel ipsm;

    // Liste d'overrides vide : le modèle est choisi dans handleItemState
    public OverrideList(ItemPixelmonSpriteModel ipsm) {
        super(Lists.newArrayList());
        this.ipsm = ipsm;
    }

    // Remplace par réflexion le modèle interne de ItemPixelmonSpriteModel selon le NBT de l'item
    @Override
    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
        try {
            // The field is looked up by name on every call; if it is missing, the catch below
            // prints the trace and the method returns null.
            Field f = ItemPixelmonSpriteModel.class.getDeclaredField("iBakedModel");
            f.setAccessible(true);
            // Custom
            if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("SpriteName")) {
                Function<ResourceLocation, TextureAtlasSprite> textureGetter = location -> Minecraft.func_71410_x().func_147117_R()
                        .func_110572_b(location.toString());
                ImmutableMap<String, String> texMap = ImmutableMap.of("layer0", stack.func_77978_p().func_74779_i("SpriteName"));
                ItemLayerModel iModel = ItemLayerModel.INSTANCE.retexture(texMap);
                // The identity transform applied to an empty Optional yields a present value,
                // which is why get() is called on it without a check.
                Optional<TRSRTransformation> trsrTransformation = TRSRTransformation.identity().apply(Optional.empty());
                f.set(ipsm, iModel.bake(trsrTransformation.get(), DefaultVertexFormats.field_176599_b, textureGetter));
            }
            // Pixelmon
            else if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("ndex")) {
                NBTTagCompound compound = stack.func_77978_p();
                EnumSpecies species = EnumSpecies.getFromDex(compound.func_74765_d("ndex"));
                byte form = compound.func_74771_c("form");
                boolean shiny = compound.func_74767_n("Shiny");
                // When "isEgg" is true the species' full egg-cycle count for this form is used;
                // otherwise the stored "eggCycles" value is used. Any positive result selects the
                // egg branch, and zero or less selects the creature sprite.
                int eggCycles = compound.func_74767_n("isEgg") ? species.getBaseStats(species.getFormEnum(form)).getEggCycles() : compound.func_74762_e("eggCycles");
                Gender gender = Gender.getGender(compound.func_74771_c("Gender"));
                String customTexture = compound.func_74779_i("CustomTexture");
                // Egg locations are cut down to the same shape as getSpritePath output, so both
                // can later be rebuilt as domain plus "textures/" plus path plus ".png". For
                // example, the path "textures/sprites/eggs/x.png" becomes "sprites/eggs/x".
                String sprite = eggCycles > 0 ? getEggSprite(species, eggCycles, shiny, form).func_110623_a().replace(".png", "").replace("textures/", "")
                        : GuiResources.getSpritePath(species, form, gender, customTexture, shiny);
                // Chooses the domain prefix for layer0: pixelmonforms while true, pixelmon once
                // any lookup below falls back.
                boolean exists = true;
                if (eggCycles > 0) {
                    // An egg sprite whose namespace does not contain "pixelmonforms" came from
                    // Pixelmon's built-in textures, so its trimmed path is kept under the pixelmon
                    // domain.
                    if (!getEggSprite(species, eggCycles, shiny, form).func_110624_b().toLowerCase().contains("pixelmonforms")) {
                        exists = false;
                    } else {
                        // The form-suffixed variant is tried before the plain configured egg
                        // sprite.
                        String spritef = sprite + EnumNewForms.getFromIndex(form).getFormSuffix();
                        if (Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/" + spritef + ".png"))) {
                            sprite = spritef;
                        } else if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/" + sprite + ".png"))) {
                            if (species == EnumSpecies.Togepi) {
                                sprite = eggCycles > 10 ? GuiResources.eggTogepi1.func_110623_a().replace(".png", "").replace("textures/", "")
                                        : eggCycles > 5 ? GuiResources.eggTogepi2.func_110623_a().replace(".png", "").replace("textures/", "")
                                        : GuiResources.eggTogepi3.func_110623_a().replace(".png", "").replace("textures/", "");
                            } else if (species == EnumSpecies.Manaphy) {
                                sprite = eggCycles > 10 ? GuiResources.eggManaphy1.func_110623_a().replace(".png", "").replace("textures/", "")
                                        : eggCycles > 5 ? GuiResources.eggManaphy2.func_110623_a().replace(".png", "").replace("textures/", "")
                                        : GuiResources.eggManaphy3.func_110623_a().replace(".png", "").replace("textures/", "");
                            } else {
                                sprite = eggCycles > 10 ? GuiResources.eggNormal1.func_110623_a().replace(".png", "").replace("textures/", "")
                                        : eggCycles > 5 ? GuiResources.eggNormal2.func_110623_a().replace(".png", "").replace("textures/", "")
                                        : GuiResources.eggNormal3.func_110623_a().replace(".png", "").replace("textures/", "");
                            }
                            exists = false;
                        }
                    }
                } else if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/" + sprite + ".png"))) {
                    sprite = GuiResources.getSpritePath(species, form, gender, "", shiny);
                    if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms", "textures/" + sprite + ".png"))) {
                        sprite = GuiResources.getSpritePath(species, form, gender, customTexture, shiny);
                        if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/" + sprite + ".png"))) {
                            sprite = GuiResources.getSpritePath(species, form, gender, "", shiny);
                            if (!Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/" + sprite + ".png"))) {
                                sprite = GuiResources.getSpritePath(species, 0, gender, "", shiny);
                            }
                        }
                        // Reached once both pixelmonforms lookups fail, so every path chosen in
                        // this block is prefixed with the pixelmon domain.
                        exists = false;
                    }
                }
                Function<ResourceLocation, TextureAtlasSprite> textureGetter = location -> Minecraft.func_71410_x().func_147117_R()
                        .func_110572_b(location.toString());
                // The domain prefix plus the trimmed path form a sprite name like
                // "pixelmon:sprites/...", which the texture getter resolves.
                ImmutableMap<String, String> texMap = ImmutableMap.of("layer0", (exists ? "pixelmonforms:" : "pixelmon:") + sprite);
                ItemLayerModel iModel = ItemLayerModel.INSTANCE.retexture(texMap);
                Optional<TRSRTransformation> trsrTransformation = TRSRTransformation.identity().apply(Optional.empty());
                f.set(ipsm, iModel.bake(trsrTransformation.get(), DefaultVertexFormats.field_176599_b, textureGetter));
            }
            // Neither tag: nothing is baked, and the original model stands.
            else {
                return originalModel;
            }
            // Returns the model just baked into the shared ipsm field.
            return (IBakedModel) f.get(ipsm);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks an egg texture from the cycle count: above 10 gives stage 1, 6 to 10 gives stage 2,
     * and 5 or less gives stage 3. A species' Config entry maps a form index to sprite names; any
     * other array length, or a species with no entry, falls through to Pixelmon's built-in eggs.
     */
    public static ResourceLocation getEggSprite(EnumSpecies species, int eggCycles, boolean shiny, byte form) {
        // The prefix's string form is joined with "sprites/eggs/<name>.png", giving
        // "pixelmonforms:textures/sprites/eggs/<name>.png".
        ResourceLocation fprefix = new ResourceLocation("pixelmonforms:textures/");
        if (Config.instance.getEggSprites().containsKey(species)) {
            HashMap<Integer, String[]> spritesByForm = Config.instance.getEggSprites().get(species);
            // The byte form is widened to int so the lookup boxes to an Integer matching the map's
            // keys; a boxed Byte would never be equal to them.
            if (spritesByForm.containsKey((int) form)) {
                // A three-name array holds stages 1 to 3 and is used for both shiny and normal
                // eggs.
                if (spritesByForm.get((int) form).length == 3) {
                    return eggCycles > 10
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get((int) form)[0] + ".png")
                            : eggCycles > 5
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get((int) form)[1] + ".png")
                            : new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get((int) form)[2] + ".png");
                } else if (spritesByForm.get((int) form).length == 6) {
                    // A six-name array holds three normal stages and then three shiny ones. For
                    // example, a shiny egg with 8 cycles takes index 4.
                    return eggCycles > 10
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + (shiny ? spritesByForm.get((int) form)[3] : spritesByForm.get((int) form)[0]) + ".png")
                            : eggCycles > 5
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + (shiny ? spritesByForm.get((int) form)[4] : spritesByForm.get((int) form)[1]) + ".png")
                            : new ResourceLocation(fprefix + "sprites/eggs/" + (shiny ? spritesByForm.get((int) form)[5] : spritesByForm.get((int) form)[2]) + ".png");
                }
            } else {
                // A form with no entry of its own borrows the entry stored under form 0.
                if (spritesByForm.get(0).length == 3) {
                    return eggCycles > 10
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get(0)[0] + ".png")
                            : eggCycles > 5
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get(0)[1] + ".png")
                            : new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get(0)[2] + ".png");
                } else if (spritesByForm.get(0).length == 6) {
                    return eggCycles > 10
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + (shiny ? spritesByForm.get(0)[3] : spritesByForm.get(0)[0]) + ".png")
                            : eggCycles > 5
                            ? new ResourceLocation(fprefix + "sprites/eggs/" + (shiny ? spritesByForm.get(0)[4] : spritesByForm.get(0)[1]) + ".png")
                            : new ResourceLocation(fprefix + "sprites/eggs/" + (shiny ? spritesByForm.get(0)[5] : spritesByForm.get(0)[2]) + ".png");
                }
            }
        }
        // Togepi and Manaphy have their own built-in egg sets; every other species uses the normal
        // ones, with the same stage limits.
        if (species == EnumSpecies.Togepi) return (eggCycles > 10 ? GuiResources.eggTogepi1
                : eggCycles > 5 ? GuiResources.eggTogepi2
                : GuiResources.eggTogepi3);
        else if (species == EnumSpecies.Manaphy) return (eggCycles > 10 ? GuiResources.eggManaphy1
                : eggCycles > 5 ? GuiResources.eggManaphy2
                : GuiResources.eggManaphy3);
        return eggCycles > 10 ? GuiResources.eggNormal1 :
                eggCycles > 5 ? GuiResources.eggNormal2
                        : GuiResources.eggNormal3;
    }
}
