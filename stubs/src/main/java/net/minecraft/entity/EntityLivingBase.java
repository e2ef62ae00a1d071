// Stand-in for Minecraft's EntityLivingBase (the game is a host, not served by any registry).
package net.minecraft.entity;

public class EntityLivingBase {
}
