/*
 * Mod entry point: the constructor registers the mixin configuration, and pre-initialisation loads
 * the config from the mod configuration directory.
 */
package fr.dralalia.daem0ns.pixelmonforms;

import java.io.IOException;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.spongepowered.asm.mixin.Mixins;

@Mod(modid = PixelmonForms.MODID)
public class PixelmonForms {
    public static final String MODID = "pixelmonforms";

    public PixelmonForms() {
        Mixins.addConfiguration("mixins.pixelmonforms.json");
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException {
        Config.load(event.getModConfigurationDirectory());
        // Must come after Config.load, since init reads the static line arrays that load fills.
        FormUtils.init();
    }
}
