// Stand-in for Pixelmon's ChatHandler (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class ChatHandler {
    /**
     * The format argument is ignored here, unlike Pixelmon, which applies it to the message.
     */
    public static void sendFormattedChat(ICommandSender receiver, TextFormatting format, String key, Object... data) {
        receiver.func_145747_a(new TextComponentTranslation(key, data));
    }
}
