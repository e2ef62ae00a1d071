// Stand-in for Pixelmon's EntityPlayerExtension (Pixelmon is a host, not served by any registry):
// the mega item each player wears.
package com.pixelmonmod.pixelmon.listener;

import com.pixelmonmod.pixelmon.enums.EnumMegaItem;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerExtension {
    private static final Map<EntityPlayer, EnumMegaItem> megaItems = new WeakHashMap<>();

    public static EnumMegaItem getPlayerMegaItem(EntityPlayer player) {
        return megaItems.getOrDefault(player, EnumMegaItem.None);
    }

    public static void updatePlayerMegaItem(EntityPlayer player, EnumMegaItem item) {
        megaItems.put(player, item);
    }
}
