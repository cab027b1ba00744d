// Stand-in for Minecraft's EntityAINearestAttackableTarget (the mod names the older goal class): pick the nearest entity of a class that passes a filter as the attack target.
package net.minecraft.entity.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;

public class EntityAINearestAttackableTarget<T extends LivingEntity> extends Goal {
    protected final CreatureEntity field_75299_d;
    protected final Class<T> field_75307_b;
    private final int targetChance;
    protected final boolean field_75297_f;
    private final boolean nearbyOnly;
    @Nullable
    private final Predicate<? super T> targetEntitySelector;
    @Nullable
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(CreatureEntity creature, Class<T> classTarget, int chance, boolean checkSight,
            boolean onlyNearby, @Nullable Predicate<? super T> targetSelector) {
        this.field_75299_d = creature;
        this.field_75307_b = classTarget;
        this.targetChance = chance;
        this.field_75297_f = checkSight;
        this.nearbyOnly = onlyNearby;
        this.targetEntitySelector = targetSelector;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    protected double func_111175_f() {
        IAttributeInstance range = this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0D : range.func_111126_e();
    }

    /** One chance in targetChance per tick; picks the nearest fitting entity within the follow range. */
    public boolean func_75250_a() {
        if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0) {
            return false;
        }
        double range = this.func_111175_f();
        double reach = this.nearbyOnly ? Math.min(range, 16.0D) : range;
        List<T> list = this.field_75299_d.field_70170_p.func_217357_a(this.field_75307_b, this.field_75299_d.func_174813_aQ().func_72314_b(reach, 4.0D, reach));
        double best = Double.MAX_VALUE;
        this.field_75309_a = null;
        for (T candidate : list) {
            if (candidate == this.field_75299_d || !candidate.func_70089_S() || !this.field_75299_d.func_70686_a(candidate.getClass())) {
                continue;
            }
            if (this.targetEntitySelector != null && !this.targetEntitySelector.test(candidate)) {
                continue;
            }
            double d = this.field_75299_d.func_70068_e(candidate);
            if (d <= reach * reach && d < best) {
                best = d;
                this.field_75309_a = candidate;
            }
        }
        return this.field_75309_a != null;
    }

    /**
     * Here a target is kept only while it lives and stays in range. Minecraft's target goals also
     * drop a target on the mob's own team, or a player who cannot take damage, as in creative
     * mode. With sight checks on, they also drop a target that has been out of sight for too long.
     */
    public boolean func_75253_b() {
        LivingEntity target = this.field_75299_d.func_70638_az();
        double range = this.func_111175_f();
        return target != null && target.func_70089_S() && this.field_75299_d.func_70068_e(target) <= range * range;
    }

    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.field_75309_a);
    }

    public void func_75251_c() {
        this.field_75299_d.func_70624_b(null);
        this.field_75309_a = null;
    }
}
