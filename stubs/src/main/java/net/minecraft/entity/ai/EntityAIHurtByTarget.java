// Stand-in for Minecraft's EntityAIHurtByTarget (the mod names the older goal class): make whoever last hurt the mob its attack target.
package net.minecraft.entity.ai;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class EntityAIHurtByTarget extends Goal {
    private final CreatureEntity taskOwner;
    private final boolean entityCallsForHelp;
    private final Class<?>[] excludedReinforcementTypes;
    private int revengeTimerOld;

    public EntityAIHurtByTarget(CreatureEntity creatureIn, boolean entityCallsForHelpIn, Class<?>... excludedReinforcementTypes) {
        this.taskOwner = creatureIn;
        this.entityCallsForHelp = entityCallsForHelpIn;
        this.excludedReinforcementTypes = excludedReinforcementTypes;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    /** A new revenge target (one set since the last start) that is alive and may be attacked. */
    public boolean func_75250_a() {
        LivingEntity revenge = this.taskOwner.func_70643_av();
        return revenge != null && this.taskOwner.func_142015_aE() != this.revengeTimerOld && revenge.func_70089_S()
                && this.taskOwner.func_70686_a(revenge.getClass());
    }

    public boolean func_75253_b() {
        LivingEntity target = this.taskOwner.func_70638_az();
        return target != null && target.func_70089_S();
    }

    public void func_75249_e() {
        this.taskOwner.func_70624_b(this.taskOwner.func_70643_av());
        this.revengeTimerOld = this.taskOwner.func_142015_aE();
    }

    public void func_75251_c() {
        this.taskOwner.func_70624_b(null);
    }
}
