// Stand-in for Minecraft's net.minecraft.util.math.RayTraceContext: the segment and modes of a block ray trace.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d field_222257_a;
    private final Vec3d field_222258_b;
    private final RayTraceContext.BlockMode field_222259_c;
    private final RayTraceContext.FluidMode field_222260_d;
    private final Entity field_222261_e;

    public RayTraceContext(Vec3d start, Vec3d end, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, Entity entity) {
        this.field_222257_a = start;
        this.field_222258_b = end;
        this.field_222259_c = blockMode;
        this.field_222260_d = fluidMode;
        this.field_222261_e = entity;
    }

    public Vec3d func_222250_a() {
        return this.field_222258_b;
    }

    public Vec3d func_222253_b() {
        return this.field_222257_a;
    }

    /**
     * These modes carry nothing here; in Minecraft each BlockMode picks which block shape to test
     * and each FluidMode which fluids count.
     */
    public enum BlockMode {
        COLLIDER,
        OUTLINE;
    }

    public enum FluidMode {
        NONE,
        SOURCE_ONLY,
        ANY;
    }
}
