// Stand-in for Minecraft's client (the game is a host, not served by any registry): no window or
// renderer, only the game folder, the player and texture objects that record what they are asked.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public File field_71412_D = new File(".");
    public TextureManager field_71446_o = new TextureManager();
    /**
     * Never null in this stub, unlike Minecraft, where it is null outside a world.
     */
    public EntityPlayer field_71439_g = new EntityPlayer();
    private final TextureMap textureMap = new TextureMap();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }
}
