// Stand-in for Pixelmon's EnumMegaPokemon (Pixelmon is a host, not served by any registry): species
// with built-in megas; the items are Pixelmon's stones of the species, none for Rayquaza.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import java.util.Arrays;

import net.minecraft.item.Item;

public enum EnumMegaPokemon {
    Charizard(EnumSpecies.Charizard, 2),
    Lucario(EnumSpecies.Lucario, 1),
    Rayquaza(EnumSpecies.Rayquaza, 1);

    public final EnumSpecies pokemon;
    public final int numMegaForms;

    EnumMegaPokemon(EnumSpecies pokemon, int numMegaForms) {
        this.pokemon = pokemon;
        this.numMegaForms = numMegaForms;
    }

    public static EnumMegaPokemon getMega(EnumSpecies species) {
        return Arrays.stream(values()).filter(m -> m.pokemon == species).findFirst().orElse(null);
    }

    public static int getNumberOfMegaForms(EnumSpecies species) {
        EnumMegaPokemon mega = getMega(species);
        return mega == null ? 0 : mega.numMegaForms;
    }

    public Item[] getMegaEvoItems() {
        return PixelmonItemsHeld.getHeldItemList().stream()
                .filter(item -> item instanceof ItemMegaStone && ((ItemMegaStone) item).pokemon == pokemon).toArray(Item[]::new);
    }
}
