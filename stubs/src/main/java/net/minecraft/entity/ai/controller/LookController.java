// Stand-in for Minecraft's net.minecraft.entity.ai.controller.LookController: turns a mob's head toward a point.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class LookController {
    protected final MobEntity field_75659_a;
    protected double field_75656_e;
    protected double field_75653_f;
    protected double field_75654_g;
    protected boolean field_75655_d;

    public LookController(MobEntity mob) {
        this.field_75659_a = mob;
    }

    public void func_75651_a(Entity entityIn, float deltaYaw, float deltaPitch) {
        double y = entityIn instanceof LivingEntity ? entityIn.field_70163_u + (double) entityIn.func_70047_e()
                : (entityIn.func_174813_aQ().field_72338_b + entityIn.func_174813_aQ().field_72337_e) / 2.0D;
        this.func_75650_a(entityIn.field_70165_t, y, entityIn.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.field_75656_e = x;
        this.field_75653_f = y;
        this.field_75654_g = z;
        this.field_75655_d = true;
    }

    /**
     * This stub ignores the turn speeds and sets head yaw and pitch at once, while Minecraft turns
     * them by at most those speeds each tick.
     */
    public void func_75649_a() {
        if (this.field_75655_d) {
            this.field_75655_d = false;
            double dx = this.field_75656_e - this.field_75659_a.field_70165_t;
            double dy = this.field_75653_f - (this.field_75659_a.field_70163_u + (double) this.field_75659_a.func_70047_e());
            double dz = this.field_75654_g - this.field_75659_a.field_70161_v;
            double horizontal = (double) MathHelper.func_76133_a(dx * dx + dz * dz);
            this.field_75659_a.field_70759_as = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
            this.field_75659_a.field_70125_A = (float) (-(MathHelper.func_181159_b(dy, horizontal) * (180D / Math.PI)));
        }
    }
}
