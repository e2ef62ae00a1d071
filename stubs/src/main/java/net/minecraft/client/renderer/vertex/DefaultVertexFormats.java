// Stand-in for Minecraft's DefaultVertexFormats (a renderer, not rebuilt).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_176599_b = new VertexFormat();
}
