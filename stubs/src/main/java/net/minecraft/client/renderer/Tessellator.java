// Stand-in for Minecraft's net.minecraft.client.renderer.Tessellator: one shared buffer; draw keeps what was drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();
    /** The vertices of the last draw, each {x, y, z, u, v}. */
    public List<double[]> lastDrawn = new ArrayList<>();
    public int drawCount;

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return this.buffer;
    }

    public void func_78381_a() {
        this.buffer.func_178977_d();
        this.lastDrawn = new ArrayList<>(this.buffer.vertices);
        this.drawCount++;
    }
}
