// Stand-in for Minecraft's EntityAIMoveTowardsTarget (the mod names the older goal class): walk toward the attack target while it is within a distance.
package net.minecraft.entity.ai;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class EntityAIMoveTowardsTarget extends Goal {
    private final CreatureEntity creature;
    private final double speed;
    private final float maxTargetDistance;

    public EntityAIMoveTowardsTarget(CreatureEntity creature, double speedIn, float targetMaxDistance) {
        this.creature = creature;
        this.speed = speedIn;
        this.maxTargetDistance = targetMaxDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean func_75250_a() {
        LivingEntity target = this.creature.func_70638_az();
        return target != null && target.func_70089_S()
                && this.creature.func_70068_e(target) <= (double) (this.maxTargetDistance * this.maxTargetDistance);
    }

    public void func_75246_d() {
        LivingEntity target = this.creature.func_70638_az();
        if (target != null) {
            // This stub steers the mob straight at the target each tick. Minecraft's goal instead
            // paths to a random spot toward it.
            this.creature.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, this.speed);
        }
    }
}
