// Stand-in for Minecraft's net.minecraft.entity.MobEntity: an AI-driven living entity with goal and target selectors, an attack target and simple movement/look control.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;

/**
 * Runs a mob's AI through goal and target selectors with movement and look control. Unlike
 * Minecraft there is no path navigator, jump controller or body controller, so goals can steer it
 * only through the movement controller.
 */
public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg;
    public final GoalSelector field_70715_bh;
    protected MovementController field_70765_h;
    protected LookController field_70749_g;
    @Nullable
    private LivingEntity attackTarget;
    private boolean noAI;
    private boolean persistenceRequired;

    protected MobEntity(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70714_bg = new GoalSelector();
        this.field_70715_bh = new GoalSelector();
        this.field_70765_h = new MovementController(this);
        this.field_70749_g = new LookController(this);
        if (worldIn != null && !worldIn.field_72995_K) {
            this.func_184651_r();
        }
    }

    /** Adds the mob's goals to the two selectors. */
    protected void func_184651_r() {
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    public MovementController func_70605_aq() {
        return this.field_70765_h;
    }

    public LookController func_70671_ap() {
        return this.field_70749_g;
    }

    @Nullable
    public LivingEntity func_70638_az() {
        return this.attackTarget;
    }

    public void func_70624_b(@Nullable LivingEntity entitylivingbaseIn) {
        this.attackTarget = entitylivingbaseIn;
    }

    public void func_191989_p(float amount) {
        this.field_70701_bs = amount;
    }

    public boolean func_104002_bU() {
        return this.persistenceRequired;
    }

    /** Creepers are never attacked by plain mobs. */
    public boolean func_70686_a(Class<? extends LivingEntity> cls) {
        return cls != CreeperEntity.class;
    }

    /** Whether the mob's box is free of blocks and of other entities. */
    public boolean func_205019_a(IWorldReaderBase worldIn) {
        return worldIn.func_195587_c(this, this.func_174813_aQ()) && worldIn.func_195586_b(this, this.func_174813_aQ());
    }

    /** The loot table id, entities/<type path>. */
    @Nullable
    protected ResourceLocation func_184647_J() {
        ResourceLocation id = this.func_200600_R() == null ? null : this.func_200600_R().getRegistryName();
        return id == null ? null : new ResourceLocation(id.func_110624_b(), "entities/" + id.func_110623_a());
    }

    /** Runs the target goals, the goals, the mob's own AI step, then movement and look control. */
    protected void func_70626_be() {
        ++this.field_70708_bq;
        if (this.noAI) {
            return;
        }
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.func_70619_bc();
        this.field_70765_h.func_75641_c();
        this.field_70749_g.func_75649_a();
    }

    protected int field_70708_bq;

    protected void func_70619_bc() {
    }

    public void func_70636_d() {
        super.func_70636_d();
        if (this.attackTarget != null && !this.attackTarget.func_70089_S()) {
            this.attackTarget = null;
        }
    }

    /** Hits entityIn with the mob's attack damage and knocks it back on success. */
    public boolean func_70652_k(Entity entityIn) {
        // Only the attack damage attribute counts. Minecraft also adds the held weapon's
        // enchantment damage, extra knockback and fire aspect.
        IAttributeInstance damage = this.func_110148_a(SharedMonsterAttributes.field_111264_e);
        float f = damage == null ? 0.0F : (float) damage.func_111126_e();
        boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
        if (flag) {
            this.func_174815_a(this, entityIn);
            this.func_130011_c(entityIn);
        }
        return flag;
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("PersistenceRequired", this.persistenceRequired);
        if (this.noAI) {
            compound.func_74757_a("NoAI", true);
        }
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.persistenceRequired = compound.func_74767_n("PersistenceRequired");
        this.noAI = compound.func_74767_n("NoAI");
    }
}
