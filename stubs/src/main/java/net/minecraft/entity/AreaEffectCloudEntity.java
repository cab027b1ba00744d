// Stand-in for Minecraft's net.minecraft.entity.AreaEffectCloudEntity: a cloud that applies its effects to living entities inside its radius until its time is up.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class AreaEffectCloudEntity extends Entity {
    private final List<EffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> reapplicationDelayMap = new HashMap<>();
    private float radius = 3.0F;
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    private int durationOnUse;
    private float radiusOnUse;
    private float radiusPerTick;
    private int color;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUniqueId;

    public AreaEffectCloudEntity(EntityType<? extends AreaEffectCloudEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70145_X = true;
    }

    public AreaEffectCloudEntity(World worldIn, double x, double y, double z) {
        this(EntityType.field_200788_b, worldIn);
        this.func_70107_b(x, y, z);
    }

    /**
     * Registers no synced values, unlike Minecraft, which syncs radius, colour and particle to
     * clients.
     */
    protected void func_70088_a() {
    }

    public void func_184483_a(float radiusIn) {
        this.radius = radiusIn;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public float func_184490_j() {
        return this.radius;
    }

    public void func_184496_a(EffectInstance effect) {
        this.effects.add(effect);
    }

    public List<EffectInstance> getEffects() {
        return this.effects;
    }

    public int func_184489_o() {
        return this.duration;
    }

    public void func_184486_b(int durationIn) {
        this.duration = durationIn;
    }

    public void func_184487_c(float radiusPerTickIn) {
        this.radiusPerTick = radiusPerTickIn;
    }

    /**
     * Grows or shrinks by radiusPerTick, ends after waitTime + duration ticks, and every 5 ticks after the wait
     * applies its effects to living entities within the radius (each again only after reapplicationDelay).
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        // A client tick does nothing more here, unlike Minecraft, which spawns the cloud's
        // particles there.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        if (this.field_70173_aa >= this.waitTime + this.duration) {
            this.func_70106_y();
            return;
        }
        if (this.field_70173_aa < this.waitTime) {
            return;
        }
        if (this.radiusPerTick != 0.0F) {
            this.radius += this.radiusPerTick;
            if (this.radius < 0.5F) {
                this.func_70106_y();
                return;
            }
        }
        if (this.field_70173_aa % 5 == 0) {
            this.reapplicationDelayMap.entrySet().removeIf(e -> this.field_70173_aa >= e.getValue());
            if (this.effects.isEmpty()) {
                this.reapplicationDelayMap.clear();
                return;
            }
            List<LivingEntity> list = this.field_70170_p.func_217357_a(LivingEntity.class, this.func_174813_aQ().func_72314_b(this.radius, 0.0D, this.radius));
            for (LivingEntity living : list) {
                // Minecraft also skips entities that potions cannot hit; this stub takes every
                // living entity in range.
                if (this.reapplicationDelayMap.containsKey(living)) {
                    continue;
                }
                double dx = living.field_70165_t - this.field_70165_t;
                double dz = living.field_70161_v - this.field_70161_v;
                if (dx * dx + dz * dz <= (double) (this.radius * this.radius)) {
                    this.reapplicationDelayMap.put(living, this.field_70173_aa + this.reapplicationDelay);
                    for (EffectInstance effect : this.effects) {
                        if (effect.func_188419_a().func_76403_b()) {
                            // owner is never set in this stub, so instant effects get a null owner
                            // here, unlike Minecraft, which finds it by its UUID.
                            effect.func_188419_a().func_180793_a(this, this.owner, living, effect.func_76458_c(), 0.5D);
                        } else {
                            living.func_195064_c(new EffectInstance(effect));
                        }
                    }
                    if (this.radiusOnUse != 0.0F) {
                        this.radius += this.radiusOnUse;
                        if (this.radius < 0.5F) {
                            this.func_70106_y();
                            return;
                        }
                    }
                    if (this.durationOnUse != 0) {
                        this.duration += this.durationOnUse;
                        if (this.duration <= 0) {
                            this.func_70106_y();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Effects, potion, particle and owner are not read back here, and effects are not written
     * either, unlike Minecraft, which saves them.
     */
    protected void func_70037_a(CompoundNBT compound) {
        this.field_70173_aa = compound.func_74762_e("Age");
        this.duration = compound.func_74762_e("Duration");
        this.waitTime = compound.func_74762_e("WaitTime");
        this.reapplicationDelay = compound.func_74762_e("ReapplicationDelay");
        this.durationOnUse = compound.func_74762_e("DurationOnUse");
        this.radiusOnUse = compound.func_74760_g("RadiusOnUse");
        this.radiusPerTick = compound.func_74760_g("RadiusPerTick");
        this.radius = compound.func_74760_g("Radius");
        this.color = compound.func_74762_e("Color");
    }

    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74768_a("Age", this.field_70173_aa);
        compound.func_74768_a("Duration", this.duration);
        compound.func_74768_a("WaitTime", this.waitTime);
        compound.func_74768_a("ReapplicationDelay", this.reapplicationDelay);
        compound.func_74768_a("DurationOnUse", this.durationOnUse);
        compound.func_74776_a("RadiusOnUse", this.radiusOnUse);
        compound.func_74776_a("RadiusPerTick", this.radiusPerTick);
        compound.func_74776_a("Radius", this.radius);
        compound.func_74768_a("Color", this.color);
        if (this.ownerUniqueId != null) {
            compound.func_186854_a("OwnerUUID", this.ownerUniqueId);
        }
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
