package fr.dralalia.daem0ns.pixelmonforms;

import net.minecraft.launchwrapper.Launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the game as run.sh does, with src/test/game as the game folder, before any test class is
 * loaded: the tests are then loaded through the launch class loader and see the woven classes.
 */
public class WovenStart implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // A second session in the same JVM must not start the game again.
        if (Launch.classLoader != null) return;
        try {
            Launch.main(new String[]{"--tweakClass", "org.spongepowered.asm.launch.MixinTweaker",
                    "net.minecraft.client.main.Main", "fr.dralalia.daem0ns.pixelmonforms.PixelmonForms", "src/test/game"});
        } catch (Exception e) {
            // Without the game, no test class could be loaded, so the session fails.
            throw new IllegalStateException(e);
        }
        // Excluding JUnit makes the tests and the launcher share one copy of JUnit's classes.
        Launch.classLoader.addClassLoaderExclusion("org.junit.");
    }
}
