// Stand-in for Minecraft's EntityPlayer (the game is a host, not served by any registry): a player
// with a UUID who keeps the chat messages sent to it.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextComponentTranslation;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    private final UUID uuid = UUID.randomUUID();
    public final List<TextComponentTranslation> messages = new ArrayList<>();

    public UUID func_110124_au() {
        return uuid;
    }

    @Override
    public void func_145747_a(TextComponentTranslation component) {
        messages.add(component);
    }
}
