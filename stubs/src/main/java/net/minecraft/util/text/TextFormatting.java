// Stand-in for Minecraft's TextFormatting (the game is a host, not served by any registry).
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Only GREEN here; Minecraft defines every formatting code.
     */
    GREEN
}
