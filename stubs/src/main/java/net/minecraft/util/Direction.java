// Stand-in for Minecraft's net.minecraft.util.Direction: the six faces, their offsets and turns.
package net.minecraft.util;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

public enum Direction {
    DOWN(0, 1, -1, "down", Direction.Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", Direction.Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", Direction.Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", Direction.Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", Direction.Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", Direction.Axis.X, new Vec3i(1, 0, 0));

    private static final Direction[] field_199792_n = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    private static final Direction[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int field_176748_g;
    private final int field_176759_h;
    private final int field_176760_i;
    private final String field_176757_j;
    private final Direction.Axis field_176761_k;
    private final Vec3i field_176756_m;

    Direction(int index, int opposite, int horizontalIndex, String name, Direction.Axis axis, Vec3i vec) {
        this.field_176748_g = index;
        this.field_176759_h = opposite;
        this.field_176760_i = horizontalIndex;
        this.field_176757_j = name;
        this.field_176761_k = axis;
        this.field_176756_m = vec;
    }

    public int func_176745_a() {
        return this.field_176748_g;
    }

    public Direction func_176734_d() {
        return field_199792_n[this.field_176759_h];
    }

    /** Turns clockwise around the Y axis. */
    public Direction func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    /** Turns counter-clockwise around the Y axis. */
    public Direction func_176735_f() {
        switch (this) {
            case NORTH: return WEST;
            case EAST: return NORTH;
            case SOUTH: return EAST;
            case WEST: return SOUTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public int func_82601_c() {
        return this.field_176756_m.func_177958_n();
    }

    public int func_96559_d() {
        return this.field_176756_m.func_177956_o();
    }

    public int func_82599_e() {
        return this.field_176756_m.func_177952_p();
    }

    public Direction.Axis func_176740_k() {
        return this.field_176761_k;
    }

    public static Direction func_176731_b(int horizontalIndex) {
        return field_176754_o[MathHelper.func_76130_a(horizontalIndex % field_176754_o.length)];
    }

    /** The horizontal facing nearest to a yaw angle in degrees. */
    public static Direction func_176733_a(double angle) {
        return func_176731_b(MathHelper.func_76128_c(angle / 90.0D + 0.5D) & 3);
    }

    public static Direction func_210769_a(double x, double y, double z) {
        Direction best = NORTH;
        // Because the search starts below every dot product, a zero vector yields DOWN (the first
        // value) in this stub, whereas Minecraft starts from Float.MIN_VALUE and returns NORTH;
        // any non-zero vector gives the same face in both.
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.func_82601_c() + y * d.func_96559_d() + z * d.func_82599_e();
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return this.field_176757_j;
    }

    public enum Axis {
        X,
        Y,
        Z;
    }
}
