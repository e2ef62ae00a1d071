// Stand-in for Minecraft's VertexFormat (a renderer, not rebuilt).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
