// Stand-in for Minecraft's net.minecraft.entity.ai.controller.MovementController: walks a mob straight toward a wanted point.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.MathHelper;

public class MovementController {
    protected final MobEntity field_75648_a;
    protected double field_75646_b;
    protected double field_75647_c;
    protected double field_75644_d;
    protected double field_75645_e;
    private boolean wantsToMove;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public void func_75642_a(double x, double y, double z, double speedIn) {
        this.field_75646_b = x;
        this.field_75647_c = y;
        this.field_75644_d = z;
        this.field_75645_e = speedIn;
        this.wantsToMove = true;
    }

    /** Turns the mob toward the wanted point and sets its forward input; stops when it is there. */
    public void func_75641_c() {
        if (!this.wantsToMove) {
            this.field_75648_a.func_191989_p(0.0F);
            return;
        }
        this.wantsToMove = false;
        double dx = this.field_75646_b - this.field_75648_a.field_70165_t;
        double dz = this.field_75644_d - this.field_75648_a.field_70161_v;
        double dy = this.field_75647_c - this.field_75648_a.field_70163_u;
        if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
            this.field_75648_a.func_191989_p(0.0F);
            return;
        }
        // This stub sets the yaw outright and never makes the mob jump. Minecraft turns it by at
        // most 90 degrees a tick and jumps when the point is above its step height.
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
        this.field_75648_a.field_70177_z = yaw;
        this.field_75648_a.func_191989_p((float) (this.field_75645_e
                * this.field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
    }
}
