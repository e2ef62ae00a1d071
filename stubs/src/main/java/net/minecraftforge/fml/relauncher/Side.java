// Stand-in for Forge's Side (Forge is a host, not served by any registry).
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
