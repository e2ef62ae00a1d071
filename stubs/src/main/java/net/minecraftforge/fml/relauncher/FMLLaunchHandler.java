// Stand-in for Forge's FMLLaunchHandler (Forge is a host, not served by any registry): Mixin asks it
// for the side, and the game start is a client.
package net.minecraftforge.fml.relauncher;

public class FMLLaunchHandler {
    public static Side side() {
        // Always CLIENT here; Forge returns the side actually launched.
        return Side.CLIENT;
    }
}
