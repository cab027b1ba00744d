// Stand-in for Minecraft's net.minecraft.client.renderer.vertex.DefaultVertexFormats: the vertex layouts the mod names.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** Position and texture coordinates. */
    public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
}
