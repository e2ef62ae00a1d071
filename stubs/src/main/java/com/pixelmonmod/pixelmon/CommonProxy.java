// Stand-in for Pixelmon's proxy (Pixelmon is a host, not served by any registry): a resource exists
// as assets/<domain>/<path> on the class path or in a resource pack folder of the game folder.
package com.pixelmonmod.pixelmon;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class CommonProxy {
    public boolean resourceLocationExists(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (CommonProxy.class.getClassLoader().getResource(path) != null) return true;
        File[] packs = new File(Minecraft.func_71410_x().field_71412_D, "resourcepacks").listFiles();
        if (packs != null) {
            for (File pack : packs) {
                if (new File(pack, path).isFile()) return true;
            }
        }
        return false;
    }
}
