// Stand-in for Minecraft's net.minecraft.client.renderer.BufferBuilder: collects the vertices asked of it instead of
// filling a GL buffer.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    /** Finished vertices since func_181668_a, each {x, y, z, u, v}. */
    public final List<double[]> vertices = new ArrayList<>();
    public int drawMode = -1;
    public VertexFormat vertexFormat;
    private boolean building;
    private final double[] current = new double[5];

    public void func_181668_a(int mode, VertexFormat format) {
        if (this.building) {
            throw new IllegalStateException("Already building!");
        }
        this.building = true;
        this.drawMode = mode;
        this.vertexFormat = format;
        this.vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        this.current[0] = x;
        this.current[1] = y;
        this.current[2] = z;
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        this.current[3] = u;
        this.current[4] = v;
        return this;
    }

    public void func_181675_d() {
        this.vertices.add(this.current.clone());
    }

    /** Ends building; the vertices stay readable until the next func_181668_a. */
    public void func_178977_d() {
        if (!this.building) {
            throw new IllegalStateException("Not building!");
        }
        this.building = false;
    }
}
