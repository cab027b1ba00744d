// Stand-in for Minecraft's EntityAIWatchClosest (the mod names the older goal class): now and then look at the nearest entity of a class for a while.
package net.minecraft.entity.ai;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class EntityAIWatchClosest extends Goal {
    protected final MobEntity field_75332_b;
    @Nullable
    protected Entity field_75334_a;
    protected final float field_75333_c;
    private int lookTime;
    protected final Class<? extends LivingEntity> field_75329_f;

    public EntityAIWatchClosest(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
        this.field_75332_b = entityIn;
        this.field_75329_f = watchTargetClass;
        this.field_75333_c = maxDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    /** Two chances in a hundred per tick; picks the nearest entity of the class within the distance. */
    public boolean func_75250_a() {
        if (this.field_75332_b.func_70681_au().nextFloat() >= 0.02F) {
            return false;
        }
        // Unlike Minecraft, which first takes the mob's attack target when it has one, this stub
        // only ever searches for the nearest living entity of the class.
        List<? extends LivingEntity> list = this.field_75332_b.field_70170_p.func_217357_a(this.field_75329_f,
                this.field_75332_b.func_174813_aQ().func_72314_b((double) this.field_75333_c, 3.0D, (double) this.field_75333_c));
        double best = Double.MAX_VALUE;
        this.field_75334_a = null;
        for (LivingEntity entity : list) {
            double d = this.field_75332_b.func_70068_e(entity);
            if (entity != this.field_75332_b && entity.func_70089_S() && d <= (double) (this.field_75333_c * this.field_75333_c) && d < best) {
                best = d;
                this.field_75334_a = entity;
            }
        }
        return this.field_75334_a != null;
    }

    public boolean func_75253_b() {
        return this.field_75334_a != null && this.field_75334_a.func_70089_S() && this.lookTime > 0
                && this.field_75332_b.func_70068_e(this.field_75334_a) <= (double) (this.field_75333_c * this.field_75333_c);
    }

    public void func_75249_e() {
        this.lookTime = 40 + this.field_75332_b.func_70681_au().nextInt(40);
    }

    public void func_75251_c() {
        this.field_75334_a = null;
    }

    public void func_75246_d() {
        if (this.field_75334_a != null) {
            this.field_75332_b.func_70671_ap().func_75651_a(this.field_75334_a, 10.0F, 10.0F);
        }
        --this.lookTime;
    }
}
