// Stand-in for Minecraft's EntityAIAttackMelee (the mod names the older goal class): walk to the attack target and hit it once every 20 ticks within reach.
package net.minecraft.entity.ai;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * Steers straight at the target through the movement controller, not a path navigator, and hits
 * every 20 ticks within reach. Without long memory it quits beyond 32 blocks, whereas Minecraft
 * quits when the path is lost.
 */
public class EntityAIAttackMelee extends Goal {
    protected final CreatureEntity field_75441_b;
    protected int field_75439_d;
    private final double speedTowardsTarget;
    private final boolean longMemory;

    public EntityAIAttackMelee(CreatureEntity creature, double speedIn, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.speedTowardsTarget = speedIn;
        this.longMemory = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        LivingEntity target = this.field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    public boolean func_75253_b() {
        LivingEntity target = this.field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        return this.longMemory || this.field_75441_b.func_70068_e(target) < 32.0D * 32.0D;
    }

    public void func_75249_e() {
        this.field_75439_d = 0;
    }

    public void func_75246_d() {
        LivingEntity target = this.field_75441_b.func_70638_az();
        if (target == null) {
            return;
        }
        this.field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        this.field_75441_b.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, this.speedTowardsTarget);
        this.field_75439_d = Math.max(this.field_75439_d - 1, 0);
        double distSq = this.field_75441_b.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
        if (distSq <= this.func_179512_a(target) && this.field_75439_d <= 0) {
            this.field_75439_d = 20;
            this.field_75441_b.func_70652_k(target);
        }
    }

    /** Reach squared: twice the attacker's width, squared, plus the target's width. */
    protected double func_179512_a(LivingEntity attackTarget) {
        return (double) (this.field_75441_b.func_213311_cf() * 2.0F * this.field_75441_b.func_213311_cf() * 2.0F + attackTarget.func_213311_cf());
    }
}
