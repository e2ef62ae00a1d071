// Stand-in for Minecraft's ICommandSender (the game is a host, not served by any registry).
package net.minecraft.command;

import net.minecraft.util.text.TextComponentTranslation;

public interface ICommandSender {
    void func_145747_a(TextComponentTranslation component);
}
