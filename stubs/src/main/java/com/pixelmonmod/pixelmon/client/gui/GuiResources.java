// Stand-in for Pixelmon's GuiResources (Pixelmon is a host, not served by any registry): where its
// sprites and egg sprites are.
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.util.ResourceLocation;

public class GuiResources {
    public static final String prefix = "pixelmon:textures/";
    public static final ResourceLocation eggNormal1 = egg("egg1"), eggNormal2 = egg("egg2"), eggNormal3 = egg("egg3");
    public static final ResourceLocation eggTogepi1 = egg("togepi1"), eggTogepi2 = egg("togepi2"), eggTogepi3 = egg("togepi3");
    public static final ResourceLocation eggManaphy1 = egg("manaphy1"), eggManaphy2 = egg("manaphy2"), eggManaphy3 = egg("manaphy3");

    private static ResourceLocation egg(String name) {
        return new ResourceLocation(prefix + "sprites/eggs/" + name + ".png");
    }

    /** For example "sprites/shinypokemon/025-crystal". */
    public static String getSpritePath(EnumSpecies species, int form, Gender gender, String customTexture, boolean isShiny) {
        return (isShiny ? "sprites/shinypokemon/" : "sprites/pokemon/") + String.format("%03d", species.getNationalPokedexInteger())
                + species.getFormEnum(form).getFormSuffix() + (customTexture.isEmpty() ? "" : "-" + customTexture);
    }

    public static ResourceLocation getPokemonSprite(EnumSpecies species, int form, Gender gender, String customTexture, boolean isShiny) {
        return new ResourceLocation(prefix + getSpritePath(species, form, gender, customTexture, isShiny) + ".png");
    }

    public static ResourceLocation sprite(String numString) {
        return new ResourceLocation(prefix + "sprites/pokemon/" + numString + ".png");
    }

    public static ResourceLocation shinySprite(String numString) {
        return new ResourceLocation(prefix + "sprites/shinypokemon/" + numString + ".png");
    }

    public static ResourceLocation getEggSprite(EnumSpecies species, int eggCycles) {
        int stage = eggCycles > 10 ? 0 : eggCycles > 5 ? 1 : 2;
        if (species == EnumSpecies.Togepi) return new ResourceLocation[]{eggTogepi1, eggTogepi2, eggTogepi3}[stage];
        if (species == EnumSpecies.Manaphy) return new ResourceLocation[]{eggManaphy1, eggManaphy2, eggManaphy3}[stage];
        return new ResourceLocation[]{eggNormal1, eggNormal2, eggNormal3}[stage];
    }
}
