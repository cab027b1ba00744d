// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelBox: one cuboid of a model part.
package net.minecraft.client.renderer.model;

public class ModelBox {
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public final int textureOffsetX;
    public final int textureOffsetY;

    /** The box from (x, y, z) of the given size, grown by delta on every side. */
    public ModelBox(int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
        this.textureOffsetX = texU;
        this.textureOffsetY = texV;
        this.minX = x - delta;
        this.minY = y - delta;
        this.minZ = z - delta;
        this.maxX = x + dx + delta;
        this.maxY = y + dy + delta;
        this.maxZ = z + dz + delta;
    }
}
