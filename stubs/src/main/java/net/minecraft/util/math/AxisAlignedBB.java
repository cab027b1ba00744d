// Stand-in for Minecraft's net.minecraft.util.math.AxisAlignedBB: an axis-aligned box and its tests.
package net.minecraft.util.math;

import java.util.Optional;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    /** Stretches the box in the direction of each component (negative values extend the minimum). */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        double x1 = this.field_72340_a, y1 = this.field_72338_b, z1 = this.field_72339_c;
        double x2 = this.field_72336_d, y2 = this.field_72337_e, z2 = this.field_72334_f;
        if (x < 0.0D) x1 += x; else if (x > 0.0D) x2 += x;
        if (y < 0.0D) y1 += y; else if (y > 0.0D) y2 += y;
        if (z < 0.0D) z1 += z; else if (z > 0.0D) z2 += z;
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB func_216361_a(Vec3d vec) {
        return this.func_72321_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    /** Grows the box by the amounts on both sides of each axis. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double value) {
        return this.func_72314_b(value, value, value);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    public AxisAlignedBB func_186670_a(BlockPos pos) {
        return this.func_72317_d((double) pos.func_177958_n(), (double) pos.func_177956_o(), (double) pos.func_177952_p());
    }

    public boolean func_72326_a(AxisAlignedBB other) {
        return this.func_186668_a(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f);
    }

    public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return this.field_72340_a < x2 && this.field_72336_d > x1 && this.field_72338_b < y2 && this.field_72337_e > y1 && this.field_72339_c < z2 && this.field_72334_f > z1;
    }

    public boolean func_72318_a(Vec3d vec) {
        return this.func_197744_e(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public boolean func_197744_e(double x, double y, double z) {
        return x >= this.field_72340_a && x < this.field_72336_d && y >= this.field_72338_b && y < this.field_72337_e && z >= this.field_72339_c && z < this.field_72334_f;
    }

    /** Where the segment from start to end first enters the box, if it does (slab method). */
    public Optional<Vec3d> func_216365_b(Vec3d start, Vec3d end) {
        // A segment that starts inside the box yields its start point here, because the entry
        // parameter stays 0; Minecraft's version only counts a face hit ahead of the start, so it
        // returns empty in that case.
        double[] t = new double[] {0.0D, 1.0D};
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        if (!clip(start.field_72450_a, dx, this.field_72340_a, this.field_72336_d, t)
                || !clip(start.field_72448_b, dy, this.field_72338_b, this.field_72337_e, t)
                || !clip(start.field_72449_c, dz, this.field_72339_c, this.field_72334_f, t)) {
            return Optional.empty();
        }
        double f = t[0];
        return Optional.of(new Vec3d(start.field_72450_a + dx * f, start.field_72448_b + dy * f, start.field_72449_c + dz * f));
    }

    /** The face through which the segment from start to end enters the box, or null if it misses. */
    public net.minecraft.util.Direction entryFace(Vec3d start, Vec3d end) {
        // Minecraft's AxisAlignedBB has no such method. When the start is inside the box, no entry
        // parameter exceeds 0 and face stays null, so it falls back to the face pointing against
        // the motion: moving toward +x gives WEST, and a zero-length segment inside the box gives
        // DOWN.
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
        double[] mins = {this.field_72340_a, this.field_72338_b, this.field_72339_c};
        double[] maxs = {this.field_72336_d, this.field_72337_e, this.field_72334_f};
        net.minecraft.util.Direction[] low = {net.minecraft.util.Direction.WEST, net.minecraft.util.Direction.DOWN, net.minecraft.util.Direction.NORTH};
        net.minecraft.util.Direction[] high = {net.minecraft.util.Direction.EAST, net.minecraft.util.Direction.UP, net.minecraft.util.Direction.SOUTH};
        double enter = 0.0D;
        double exit = 1.0D;
        net.minecraft.util.Direction face = null;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0D) {
                if (s[i] < mins[i] || s[i] > maxs[i]) {
                    return null;
                }
                continue;
            }
            double a = ((d[i] > 0.0D ? mins[i] : maxs[i]) - s[i]) / d[i];
            double b = ((d[i] > 0.0D ? maxs[i] : mins[i]) - s[i]) / d[i];
            if (a > enter) {
                enter = a;
                face = d[i] > 0.0D ? low[i] : high[i];
            }
            exit = Math.min(exit, b);
        }
        if (enter > exit) {
            return null;
        }
        return face != null ? face : net.minecraft.util.Direction.func_210769_a(-d[0], -d[1], -d[2]);
    }

    private static boolean clip(double start, double d, double min, double max, double[] t) {
        if (d == 0.0D) {
            return start >= min && start <= max;
        }
        double a = (min - start) / d;
        double b = (max - start) / d;
        if (a > b) {
            double c = a;
            a = b;
            b = c;
        }
        t[0] = Math.max(t[0], a);
        t[1] = Math.min(t[1], b);
        return t[0] <= t[1];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AxisAlignedBB)) {
            return false;
        }
        AxisAlignedBB b = (AxisAlignedBB) o;
        // Exact == comparison makes 0.0 equal to -0.0 and NaN unequal to itself; Minecraft
        // compares each bound with Double.compare, which does the reverse.
        return b.field_72340_a == this.field_72340_a && b.field_72338_b == this.field_72338_b && b.field_72339_c == this.field_72339_c
                && b.field_72336_d == this.field_72336_d && b.field_72337_e == this.field_72337_e && b.field_72334_f == this.field_72334_f;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f);
    }

    @Override
    public String toString() {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
