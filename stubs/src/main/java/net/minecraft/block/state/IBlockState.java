// Stand-in for Minecraft's IBlockState (the game is a host, not served by any registry).
package net.minecraft.block.state;

public interface IBlockState {
}
