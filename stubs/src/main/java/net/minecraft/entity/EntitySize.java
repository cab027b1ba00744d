// Stand-in for Minecraft's net.minecraft.entity.EntitySize: the width and height of an entity.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean field_220317_c;

    public EntitySize(float width, float height, boolean fixed) {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.field_220317_c = fixed;
    }

    /** The box of this size standing with its bottom centre at (x, y, z). */
    public AxisAlignedBB func_220328_a(double x, double y, double z) {
        float w = this.field_220315_a / 2.0F;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_220316_b, z + w);
    }

    public static EntitySize func_220314_b(float width, float height) {
        return new EntitySize(width, height, false);
    }

    public String toString() {
        return "EntityDimensions w=" + this.field_220315_a + ", h=" + this.field_220316_b + ", fixed=" + this.field_220317_c;
    }
}
