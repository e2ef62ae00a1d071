/*
 * Shared helpers: a logger named by the mod id, species lookup by name in any case, egg sprite
 * lookup passed on to the client's OverrideList, and Pixelmon's own mega stones for a species.
 */
package fr.dralalia.daem0ns.pixelmonforms;

import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import fr.dralalia.daem0ns.pixelmonforms.client.OverrideList;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Utils {
    public static final Logger LOGGER = LogManager.getLogger(PixelmonForms.MODID);

    /** The species of that name in any case, else null. */
    public static EnumSpecies getSelf(String name) {
        return EnumSpecies.getFromNameAnyCase(name);
    }

    public static ResourceLocation getEggSprite(EnumSpecies species, int eggCycles, boolean shiny, byte form) {
        return OverrideList.getEggSprite(species, eggCycles, shiny, form);
    }

    /** Pixelmon's own mega stones for the species, null when there are none. */
    public static Item[] getMegaEvoItems(EnumSpecies species) {
        // Scans every held item and keeps the mega stones whose pokemon field is this species, in
        // the held item list's order.
        Item[] items = PixelmonItemsHeld.getHeldItemList().stream()
                .filter(item -> item instanceof ItemMegaStone && ((ItemMegaStone) item).pokemon == species).toArray(Item[]::new);
        // An empty result becomes null, so callers must test for null rather than for a zero
        // length.
        return items.length == 0 ? null : items;
    }
}
