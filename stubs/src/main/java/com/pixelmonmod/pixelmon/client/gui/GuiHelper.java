// Stand-in for Pixelmon's GuiHelper (Pixelmon is a host, not served by any registry; drawing is a
// renderer): binds a Pokemon's sprite.
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiHelper {
    private static WeakHashMap<ResourceLocation, Boolean> weakSpriteExistenceCheck = new WeakHashMap<>();

    public static void bindPokemonSprite(Pokemon pokemon, Minecraft mc) {
        mc.field_71446_o.func_110577_a(pokemon.isEgg() ? GuiResources.getEggSprite(pokemon.getSpecies(), pokemon.getEggCycles())
                : GuiResources.getPokemonSprite(pokemon.getSpecies(), pokemon.getForm(), pokemon.getGender(), pokemon.getCustomTexture(), pokemon.isShiny()));
        texParameterReset();
    }

    /** Resets the bound texture's GL parameters: nothing to do without a renderer. */
    public static void texParameterReset() {
    }
}
