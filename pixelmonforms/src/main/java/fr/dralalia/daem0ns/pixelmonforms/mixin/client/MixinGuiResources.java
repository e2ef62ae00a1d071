/*
 * Points Pixelmon GUI sprite lookups at textures under the pixelmonforms namespace when they
 * exist, and otherwise falls back to Pixelmon's own paths. The shiny, normal and per-species
 * sprite methods are replaced outright, and each probes resourceLocationExists before choosing.
 * Egg sprites are intercepted at the head of getEggSprite and replaced only for species listed in
 * Config's egg sprite map.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import fr.dralalia.daem0ns.pixelmonforms.Config;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GuiResources.class)
public class MixinGuiResources {
    /**
     * This is used as a string prefix: concatenating it yields "pixelmonforms:textures/" followed
     * by the relative sprite path.
     */
    private final static ResourceLocation fprefix = new ResourceLocation("pixelmonforms:textures/");

    /**
     * Override shiny sprites.
     */
    @Overwrite(remap = false)
    public static ResourceLocation shinySprite(String numString) {
        if (Pixelmon.proxy.resourceLocationExists(new ResourceLocation(fprefix + "sprites/shinypokemon/" + numString + ".png"))) {
            return new ResourceLocation(fprefix + "sprites/shinypokemon/" + numString + ".png");
        } else {
            return new ResourceLocation(GuiResources.prefix + "sprites/shinypokemon/" + numString + ".png");
        }
    }

    /**
     * Override pokemon sprites.
     */
    @Overwrite(remap = false)
    public static ResourceLocation sprite(String numString) {
        if (Pixelmon.proxy.resourceLocationExists(new ResourceLocation(fprefix + "sprites/pokemon/" + numString + ".png"))) {
            return new ResourceLocation(fprefix + "sprites/pokemon/" + numString + ".png");
        } else {
            return new ResourceLocation(GuiResources.prefix + "sprites/pokemon/" + numString + ".png");
        }
    }

    @Overwrite(remap = false)
    public static ResourceLocation getPokemonSprite(EnumSpecies species, int form, Gender gender, String customTexture, boolean isShiny) {
        // getSpritePath is called once to probe the pixelmonforms copy and again to build the
        // returned location, with pixelmon:textures/ as the fallback namespace.
        if (Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmonforms:textures/" + GuiResources.getSpritePath(species, form, gender, customTexture, isShiny) + ".png"))) {
            return new ResourceLocation("pixelmonforms:textures/" + GuiResources.getSpritePath(species, form, gender, customTexture, isShiny) + ".png");
        } else {
            return new ResourceLocation("pixelmon:textures/" + GuiResources.getSpritePath(species, form, gender, customTexture, isShiny) + ".png");
        }
    }

    @Inject(method = "getEggSprite", at = @At("HEAD"), remap = false, cancellable = true)
    private static void getEggSprite(EnumSpecies species, int eggCycles, CallbackInfoReturnable<ResourceLocation> cir) {
        // For a species absent from the config map, cir is left untouched, so Pixelmon's original
        // getEggSprite body runs.
        if (Config.instance.getEggSprites().containsKey(species)) {
            HashMap<Integer, String[]> spritesByForm = Config.instance.getEggSprites().get(species);
            // Only the form-0 entry is read, and its array holds three sprite names chosen by
            // hatch progress. More than 10 cycles uses index 0, 6 to 10 uses index 1, and 5 or
            // fewer uses index 2, so 8 cycles picks index 1. Setting the return value skips the
            // original method.
            cir.setReturnValue(eggCycles > 10 ? new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get(0)[0] + ".png") : eggCycles > 5 ? new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get(0)[1] + ".png") : new ResourceLocation(fprefix + "sprites/eggs/" + spritesByForm.get(0)[2] + ".png"));
        }
    }

}
