// Stand-in for Minecraft's EntityAILookIdle (the mod names the older goal class): now and then look in a random direction for a second or two.
package net.minecraft.entity.ai;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class EntityAILookIdle extends Goal {
    private final MobEntity idleEntity;
    private double lookX;
    private double lookZ;
    private int idleTime;

    public EntityAILookIdle(MobEntity entitylivingIn) {
        this.idleEntity = entitylivingIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        return this.idleEntity.func_70681_au().nextFloat() < 0.02F;
    }

    public boolean func_75253_b() {
        return this.idleTime >= 0;
    }

    public void func_75249_e() {
        double d0 = (Math.PI * 2D) * this.idleEntity.func_70681_au().nextDouble();
        this.lookX = Math.cos(d0);
        this.lookZ = Math.sin(d0);
        this.idleTime = 20 + this.idleEntity.func_70681_au().nextInt(20);
    }

    public void func_75246_d() {
        --this.idleTime;
        this.idleEntity.func_70671_ap().func_75650_a(this.idleEntity.field_70165_t + this.lookX,
                this.idleEntity.field_70163_u + (double) this.idleEntity.func_70047_e(), this.idleEntity.field_70161_v + this.lookZ, 10.0F, 40.0F);
    }
}
