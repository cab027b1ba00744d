// Stand-in for Minecraft's net.minecraft.util.math.Vec3d: an immutable 3D vector and its maths.
package net.minecraft.util.math;

public class Vec3d implements net.minecraft.dispenser.IPosition {
    public static final Vec3d field_186680_a = new Vec3d(0.0D, 0.0D, 0.0D);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    @Override
    public double func_82615_a() {
        return this.field_72450_a;
    }

    @Override
    public double func_82617_b() {
        return this.field_72448_b;
    }

    @Override
    public double func_82616_c() {
        return this.field_72449_c;
    }

    public Vec3d func_72432_b() {
        double d = Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
        return d < 1.0E-4D ? field_186680_a : new Vec3d(this.field_72450_a / d, this.field_72448_b / d, this.field_72449_c / d);
    }

    public Vec3d func_178786_a(double x, double y, double z) {
        return this.func_72441_c(-x, -y, -z);
    }

    public Vec3d func_178787_e(Vec3d vec) {
        return this.func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
    }

    public double func_72436_e(Vec3d vec) {
        double dx = vec.field_72450_a - this.field_72450_a;
        double dy = vec.field_72448_b - this.field_72448_b;
        double dz = vec.field_72449_c - this.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3d func_186678_a(double factor) {
        return this.func_216372_d(factor, factor, factor);
    }

    public Vec3d func_216372_d(double x, double y, double z) {
        return new Vec3d(this.field_72450_a * x, this.field_72448_b * y, this.field_72449_c * z);
    }

    public double func_72433_c() {
        return Math.sqrt(this.func_189985_c());
    }

    public double func_189985_c() {
        return this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vec3d)) {
            return false;
        }
        Vec3d v = (Vec3d) o;
        return Double.compare(v.field_72450_a, this.field_72450_a) == 0 && Double.compare(v.field_72448_b, this.field_72448_b) == 0 && Double.compare(v.field_72449_c, this.field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash starts from 1, so hashes differ from Minecraft's by a fixed offset; equal
        // vectors still hash alike.
        return java.util.Objects.hash(this.field_72450_a, this.field_72448_b, this.field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
