// Stand-in for Minecraft's Item, with Forge's registry name (hosts, not served by any registry).
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item {
    private ResourceLocation registryName;

    public Item setRegistryName(String name) {
        // No repeat check, unlike Forge, which throws when a registry name is already set.
        registryName = new ResourceLocation(name);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
