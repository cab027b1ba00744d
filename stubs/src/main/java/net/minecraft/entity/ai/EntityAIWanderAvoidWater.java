// Stand-in for Minecraft's EntityAIWanderAvoidWater (the mod names the older goal class): now and then walk to a random dry spot nearby.
package net.minecraft.entity.ai;

import java.util.EnumSet;

import net.minecraft.block.material.Material;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

public class EntityAIWanderAvoidWater extends Goal {
    private final CreatureEntity creature;
    private final double speed;
    private double x;
    private double y;
    private double z;
    private int walkTime;

    public EntityAIWanderAvoidWater(CreatureEntity creature, double speedIn) {
        this.creature = creature;
        this.speed = speedIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    /** One chance in 120 per tick to pick a spot within 10 blocks across and 7 up or down that is not water. */
    public boolean func_75250_a() {
        if (this.creature.func_70681_au().nextInt(120) != 0) {
            return false;
        }
        double tx = this.creature.field_70165_t + (double) (this.creature.func_70681_au().nextInt(21) - 10);
        double ty = this.creature.field_70163_u + (double) (this.creature.func_70681_au().nextInt(15) - 7);
        double tz = this.creature.field_70161_v + (double) (this.creature.func_70681_au().nextInt(21) - 10);
        if (this.creature.field_70170_p.func_180495_p(new BlockPos(tx, ty, tz)).func_185904_a() == Material.field_151586_h) {
            return false;
        }
        this.x = tx;
        this.y = ty;
        this.z = tz;
        return true;
    }

    public boolean func_75253_b() {
        double dx = this.x - this.creature.field_70165_t;
        double dz = this.z - this.creature.field_70161_v;
        return this.walkTime < 100 && dx * dx + dz * dz > 1.0D;
    }

    public void func_75249_e() {
        this.walkTime = 0;
    }

    public void func_75246_d() {
        ++this.walkTime;
        this.creature.func_70605_aq().func_75642_a(this.x, this.y, this.z, this.speed);
    }
}
