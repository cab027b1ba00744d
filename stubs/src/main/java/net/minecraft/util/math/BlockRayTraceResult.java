// Stand-in for Minecraft's net.minecraft.util.math.BlockRayTraceResult: a ray hit on a block face (or a miss).
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction field_216356_b;
    private final BlockPos field_216357_c;
    private final boolean field_216358_d;
    private final boolean field_216359_e;

    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this(false, hitVec, face, pos, inside);
    }

    protected BlockRayTraceResult(boolean miss, Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.field_216358_d = miss;
        this.field_216356_b = face;
        this.field_216357_c = pos;
        this.field_216359_e = inside;
    }

    public static BlockRayTraceResult func_216352_a(Vec3d hitVec, Direction face, BlockPos pos) {
        return new BlockRayTraceResult(true, hitVec, face, pos, false);
    }

    public BlockPos func_216350_a() {
        return this.field_216357_c;
    }

    /** The face that was hit. */
    public Direction func_216354_b() {
        return this.field_216356_b;
    }

    /** Whether the ray started inside the block. */
    public boolean func_216353_d() {
        return this.field_216359_e;
    }

    @Override
    public RayTraceResult.Type func_216346_c() {
        return this.field_216358_d ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
    }
}
