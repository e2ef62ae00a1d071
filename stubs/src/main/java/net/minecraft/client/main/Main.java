// Stand-in for Minecraft's game start, doing Forge's part plainly (hosts, not served by any
// registry): Main MODCLASS [GAMEDIR] constructs the @Mod class, calls its @Mod.EventHandler preInit
// with GAMEDIR/config, then starts Pixelmon's client (its model registry).
package net.minecraft.client.main;

import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;

import java.io.File;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 1 ? args[1] : ".");
        Minecraft.func_71410_x().field_71412_D = gameDir;
        Object mod = Class.forName(args[0]).getConstructor().newInstance();
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                method.invoke(mod, new FMLPreInitializationEvent(new File(gameDir, "config")));
            }
        }
        PixelmonModelRegistry.init();
    }
}
