// Stand-in for Pixelmon's ItemHeld (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.enums.heldItems.EnumHeldItems;

import net.minecraft.item.Item;

public class ItemHeld extends Item {
    private final EnumHeldItems heldItemType;

    public ItemHeld(EnumHeldItems heldItemType, String registryName) {
        this.heldItemType = heldItemType;
        setRegistryName(registryName);
    }

    public EnumHeldItems getHeldItemType() {
        return heldItemType;
    }
}
