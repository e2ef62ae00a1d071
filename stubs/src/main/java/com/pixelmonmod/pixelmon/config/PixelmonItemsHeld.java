// Stand-in for Pixelmon's PixelmonItemsHeld (Pixelmon is a host, not served by any registry): a few
// of its held items.
package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.heldItems.EnumHeldItems;
import com.pixelmonmod.pixelmon.items.ItemHeld;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import java.util.Arrays;
import java.util.List;

public class PixelmonItemsHeld {
    public static final ItemHeld everStone = new ItemHeld(EnumHeldItems.everStone, "pixelmon:ever_stone");
    public static final ItemMegaStone charizarditeX = new ItemMegaStone("pixelmon:charizardite_x", EnumSpecies.Charizard, 1);
    public static final ItemMegaStone charizarditeY = new ItemMegaStone("pixelmon:charizardite_y", EnumSpecies.Charizard, 2);
    public static final ItemMegaStone lucarionite = new ItemMegaStone("pixelmon:lucarionite", EnumSpecies.Lucario, 1);

    /**
     * The list holds only these four items, where Pixelmon's class holds many more held items.
     */
    public static List<ItemHeld> getHeldItemList() {
        return Arrays.asList(everStone, charizarditeX, charizarditeY, lucarionite);
    }
}
