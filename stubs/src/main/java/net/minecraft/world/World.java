// Stand-in for Minecraft's World (the game is a host, not served by any registry).
package net.minecraft.world;

public class World {
}
