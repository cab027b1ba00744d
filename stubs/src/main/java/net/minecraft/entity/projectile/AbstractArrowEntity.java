// Stand-in for Minecraft's net.minecraft.entity.projectile.AbstractArrowEntity: an arrow's flight, hits, damage, knockback, crit, pickup status, shooter and NBT.
package net.minecraft.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class AbstractArrowEntity extends Entity implements IProjectile {
    @Nullable
    private BlockState inBlockState;
    private boolean inGround;
    private int timeInGround;
    public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
    public int field_70249_b;
    @Nullable
    public UUID field_70250_c;
    private int ticksInGround;
    private int ticksInAir;
    private double damage = 2.0D;
    private int knockbackStrength;
    private SoundEvent hitSound = this.func_203050_i();
    @Nullable
    private IntOpenHashSet piercedEntities;
    private boolean critical;
    private boolean noClip;
    private boolean shotFromCrossbow;
    private byte pierceLevel;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World worldIn) {
        this(type, worldIn);
        this.func_70107_b(x, y, z);
    }

    /** Starts at the shooter's eyes, less 0.1, owned by the shooter. */
    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World worldIn) {
        this(type, shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.1D, shooter.field_70161_v, worldIn);
        this.func_212361_a(shooter);
    }

    /**
     * This stub leaves registration empty and keeps critical and pierce level in plain fields,
     * whereas Minecraft registers them as synced entity data, so here clients never receive them.
     */
    protected void func_70088_a() {
    }

    public void func_213869_a(SoundEvent soundIn) {
        this.hitSound = soundIn;
    }

    /** Aims along the shooter's pitch and yaw, then adds the shooter's motion (not its vertical motion on ground). */
    public void func_184547_a(Entity shooter, float pitch, float yaw, float p_184547_4_, float velocity, float inaccuracy) {
        float f = -MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
        float f1 = -MathHelper.func_76126_a(pitch * ((float) Math.PI / 180F));
        float f2 = MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
        this.func_70186_c((double) f, (double) f1, (double) f2, velocity, inaccuracy);
        Vec3d sm = shooter.func_213322_ci();
        Vec3d m = this.func_213322_ci();
        this.func_213293_j(m.field_72450_a + sm.field_72450_a, m.field_72448_b + (shooter.field_70122_E ? 0.0D : sm.field_72448_b), m.field_72449_c + sm.field_72449_c);
    }

    /** Sends the arrow along (x, y, z) at velocity, spread by a gaussian of 0.0075 * inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3d vec3d = (new Vec3d(x, y, z)).func_72432_b()
                .func_72441_c(this.field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy,
                        this.field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy,
                        this.field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy)
                .func_186678_a((double) velocity);
        this.func_213317_d(vec3d);
        float f = MathHelper.func_76133_a(func_213296_b(vec3d));
        this.field_70177_z = (float) (MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (180D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(vec3d.field_72448_b, (double) f) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.ticksInGround = 0;
    }

    /** Flies by its motion, hits what the path crosses first, sticks in blocks; drag 0.99 (water drag in water) and gravity 0.05. */
    public void func_70071_h_() {
        // Unlike Minecraft's tick, this one never sets inGround just because the arrow's position
        // lies inside a solid block's collision shape (only a block hit does). It also spawns no
        // crit or bubble particles.
        super.func_70071_h_();
        boolean flag = this.func_203047_q();
        Vec3d vec3d = this.func_213322_ci();
        if (this.field_70249_b > 0) {
            --this.field_70249_b;
        }
        if (this.func_70026_G()) {
            this.func_70066_B();
        }
        if (this.inGround && !flag) {
            if (this.inBlockState != this.field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(this))
                    && this.field_70170_p.func_217351_c(this.func_174813_aQ().func_186662_g(0.06D))) {
                this.inGround = false;
                this.func_213317_d(vec3d.func_216372_d((double) (this.field_70146_Z.nextFloat() * 0.2F),
                        (double) (this.field_70146_Z.nextFloat() * 0.2F), (double) (this.field_70146_Z.nextFloat() * 0.2F)));
                this.ticksInGround = 0;
                this.ticksInAir = 0;
            } else if (!this.field_70170_p.field_72995_K) {
                this.func_203048_f();
            }
            ++this.timeInGround;
            return;
        }
        this.timeInGround = 0;
        ++this.ticksInAir;
        Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d end = start.func_178787_e(vec3d);
        RayTraceResult result = this.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        if (result.func_216346_c() != RayTraceResult.Type.MISS) {
            end = result.func_216347_e();
        }
        while (this.func_70089_S()) {
            EntityRayTraceResult entityResult = this.func_213866_a(start, end);
            if (entityResult != null) {
                result = entityResult;
            }
            if (result != null && result.func_216346_c() == RayTraceResult.Type.ENTITY) {
                Entity hit = ((EntityRayTraceResult) result).func_216348_a();
                Entity shooter = this.func_212360_k();
                if (hit instanceof PlayerEntity && shooter instanceof PlayerEntity && !((PlayerEntity) shooter).func_96122_a((PlayerEntity) hit)) {
                    result = null;
                    entityResult = null;
                }
            }
            if (result != null && result.func_216346_c() != RayTraceResult.Type.MISS && !flag && !ForgeEventFactory.onProjectileImpact(this, result)) {
                this.func_184549_a(result);
                this.field_70160_al = true;
            }
            if (entityResult == null || this.func_213874_s() <= 0) {
                break;
            }
            result = null;
        }
        vec3d = this.func_213322_ci();
        double dx = vec3d.field_72450_a;
        double dy = vec3d.field_72448_b;
        double dz = vec3d.field_72449_c;
        this.field_70165_t += dx;
        this.field_70163_u += dy;
        this.field_70161_v += dz;
        float horizontal = MathHelper.func_76133_a(func_213296_b(vec3d));
        if (flag) {
            this.field_70177_z = (float) (MathHelper.func_181159_b(-dx, -dz) * (180D / Math.PI));
        } else {
            this.field_70177_z = (float) (MathHelper.func_181159_b(dx, dz) * (180D / Math.PI));
        }
        this.field_70125_A = (float) (MathHelper.func_181159_b(dy, (double) horizontal) * (180D / Math.PI));
        float drag = this.func_70090_H() ? this.func_203044_p() : 0.99F;
        this.func_213317_d(vec3d.func_186678_a((double) drag));
        if (!this.func_189652_ae() && !flag) {
            Vec3d m = this.func_213322_ci();
            this.func_213293_j(m.field_72450_a, m.field_72448_b - 0.05D, m.field_72449_c);
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_145775_I();
    }

    /** Counts a tick in the ground; after 1200 the arrow is removed. */
    protected void func_203048_f() {
        ++this.ticksInGround;
        if (this.ticksInGround >= 1200) {
            this.func_70106_y();
        }
    }

    /** An entity hit goes to func_213868_a; a block hit makes the arrow stick where it hit. */
    protected void func_184549_a(RayTraceResult raytraceResultIn) {
        RayTraceResult.Type type = raytraceResultIn.func_216346_c();
        if (type == RayTraceResult.Type.ENTITY) {
            this.func_213868_a((EntityRayTraceResult) raytraceResultIn);
        } else if (type == RayTraceResult.Type.BLOCK) {
            // Unlike Minecraft, this stub does not call the struck block's projectile-collision
            // hook before the arrow sticks.
            BlockRayTraceResult blockResult = (BlockRayTraceResult) raytraceResultIn;
            this.inBlockState = this.field_70170_p.func_180495_p(blockResult.func_216350_a());
            Vec3d toHit = blockResult.func_216347_e().func_178786_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.func_213317_d(toHit);
            Vec3d back = toHit.func_72432_b().func_186678_a(0.05D);
            this.field_70165_t -= back.field_72450_a;
            this.field_70163_u -= back.field_72448_b;
            this.field_70161_v -= back.field_72449_c;
            this.func_184185_a(this.func_203050_i(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
            this.inGround = true;
            this.field_70249_b = 7;
            this.func_70243_d(false);
            this.func_213872_b((byte) 0);
            this.func_213869_a(SoundEvents.field_187731_t);
            this.func_213865_o(false);
            this.func_213870_w();
        }
    }

    public void func_213870_w() {
        if (this.piercedEntities != null) {
            this.piercedEntities.clear();
        }
    }

    /**
     * Damages the entity by speed * damage (rounded up, more on a crit), sets it on fire when burning, adds
     * knockback and calls func_184548_a; the arrow then ends unless it pierces. A refused hit bounces it back.
     */
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity entity = result.func_216348_a();
        float speed = (float) this.func_213322_ci().func_72433_c();
        int i = MathHelper.func_76143_f(Math.max((double) speed * this.damage, 0.0D));
        if (this.func_213874_s() > 0) {
            if (this.piercedEntities == null) {
                this.piercedEntities = new IntOpenHashSet(5);
            }
            if (this.piercedEntities.size() >= this.func_213874_s() + 1) {
                this.func_70106_y();
                return;
            }
            this.piercedEntities.add(entity.func_145782_y());
        }
        if (this.func_70241_g()) {
            i += this.field_70146_Z.nextInt(i / 2 + 2);
        }
        Entity shooter = this.func_212360_k();
        DamageSource source = DamageSource.func_76353_a(this, shooter == null ? this : shooter);
        if (shooter instanceof LivingEntity) {
            ((LivingEntity) shooter).func_130011_c(entity);
        }
        boolean enderman = entity instanceof EndermanEntity;
        int fireTimer = entity.func_223314_ad();
        if (this.func_70027_ad() && !enderman) {
            entity.func_70015_d(5);
        }
        if (entity.func_70097_a(source, (float) i)) {
            if (enderman) {
                return;
            }
            if (entity instanceof LivingEntity) {
                LivingEntity living = (LivingEntity) entity;
                if (!this.field_70170_p.field_72995_K && this.func_213874_s() <= 0) {
                    living.func_85034_r(living.func_85035_bI() + 1);
                }
                if (this.knockbackStrength > 0) {
                    Vec3d push = this.func_213322_ci().func_216372_d(1.0D, 0.0D, 1.0D).func_72432_b().func_186678_a((double) this.knockbackStrength * 0.6D);
                    if (push.func_189985_c() > 0.0D) {
                        living.func_70024_g(push.field_72450_a, 0.1D, push.field_72449_c);
                    }
                }
                // Unlike Minecraft, this stub applies no thorns or arthropod enchantment effects
                // between shooter and target, and sends no arrow-hit notice to a shooting server
                // player. It also keeps no list of hit entities for crossbow kill tracking.
                this.func_184548_a(living);
            }
            this.func_184185_a(this.hitSound, 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
            if (this.func_213874_s() <= 0) {
                this.func_70106_y();
            }
        } else {
            entity.func_223308_g(fireTimer);
            this.func_213317_d(this.func_213322_ci().func_186678_a(-0.1D));
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.ticksInAir = 0;
            if (!this.field_70170_p.field_72995_K && this.func_213322_ci().func_189985_c() < 1.0E-7D) {
                if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                }
                this.func_70106_y();
            }
        }
    }

    /** The sound of hitting a block. */
    protected SoundEvent func_203050_i() {
        return SoundEvents.field_187731_t;
    }

    /** The sound of hitting an entity. */
    protected SoundEvent func_213867_k() {
        return this.hitSound;
    }

    /** The first living, collidable entity (not the shooter in the first 5 ticks, not one already pierced) on the path. */
    @Nullable
    protected EntityRayTraceResult func_213866_a(Vec3d startVec, Vec3d endVec) {
        return ProjectileHelper.func_221271_a(this.field_70170_p, this, startVec, endVec,
                this.func_174813_aQ().func_216361_a(this.func_213322_ci()).func_186662_g(1.0D),
                entity -> !entity.func_175149_v() && entity.func_70089_S() && entity.func_70067_L()
                        && (entity != this.func_212360_k() || this.ticksInAir >= 5)
                        && (this.piercedEntities == null || !this.piercedEntities.contains(entity.func_145782_y())));
    }

    /** What the arrow does to a living entity it has damaged. */
    protected void func_184548_a(LivingEntity living) {
    }

    /** The item a player picks up. */
    protected abstract ItemStack func_184550_j();

    /** A player touching the stuck arrow picks it up when the pickup status allows. */
    public void func_70100_b_(PlayerEntity entityIn) {
        if (!this.field_70170_p.field_72995_K && (this.inGround || this.func_203047_q()) && this.field_70249_b <= 0) {
            boolean flag = this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED
                    || this.field_70251_a == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY && entityIn.field_71075_bZ.field_75098_d
                    || this.func_203047_q() && this.func_212360_k() != null && this.func_212360_k().func_110124_au() == entityIn.func_110124_au();
            if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED && !entityIn.field_71071_by.func_70441_a(this.func_184550_j())) {
                flag = false;
            }
            if (flag) {
                entityIn.func_71001_a(this, 1);
                this.func_70106_y();
            }
        }
    }

    public void func_212361_a(@Nullable Entity entityIn) {
        this.field_70250_c = entityIn == null ? null : entityIn.func_110124_au();
        if (entityIn instanceof PlayerEntity) {
            this.field_70251_a = ((PlayerEntity) entityIn).field_71075_bZ.field_75098_d
                    ? AbstractArrowEntity.PickupStatus.CREATIVE_ONLY : AbstractArrowEntity.PickupStatus.ALLOWED;
        }
    }

    /** The shooter, found by its id in a server world; null on a client or when gone. */
    @Nullable
    public Entity func_212360_k() {
        return this.field_70250_c != null && this.field_70170_p instanceof ServerWorld
                ? ((ServerWorld) this.field_70170_p).func_217461_a(this.field_70250_c) : null;
    }

    public void func_70239_b(double damageIn) {
        this.damage = damageIn;
    }

    public double func_70242_d() {
        return this.damage;
    }

    public void func_70240_a(int knockbackStrengthIn) {
        this.knockbackStrength = knockbackStrengthIn;
    }

    public void func_70243_d(boolean critical) {
        this.critical = critical;
    }

    public boolean func_70241_g() {
        return this.critical;
    }

    public void func_213872_b(byte level) {
        this.pierceLevel = level;
    }

    public byte func_213874_s() {
        return this.pierceLevel;
    }

    public void func_213865_o(boolean fromCrossbow) {
        this.shotFromCrossbow = fromCrossbow;
    }

    public boolean func_213873_r() {
        return this.shotFromCrossbow;
    }

    /**
     * Always false in this stub, since nothing here sets noClip; Minecraft keeps the flag in
     * synced entity data and offers a setter for it.
     */
    public boolean func_203047_q() {
        return this.noClip;
    }

    protected float func_203044_p() {
        return 0.6F;
    }

    /**
     * Unlike Minecraft, this stub neither writes nor reads back the stuck block state or the hit
     * sound, so neither survives a save and load.
     */
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74777_a("life", (short) this.ticksInGround);
        compound.func_74774_a("shake", (byte) this.field_70249_b);
        compound.func_74757_a("inGround", this.inGround);
        compound.func_74774_a("pickup", (byte) this.field_70251_a.ordinal());
        compound.func_74780_a("damage", this.damage);
        compound.func_74757_a("crit", this.critical);
        compound.func_74774_a("PierceLevel", this.pierceLevel);
        compound.func_74757_a("ShotFromCrossbow", this.shotFromCrossbow);
        if (this.field_70250_c != null) {
            compound.func_186854_a("OwnerUUID", this.field_70250_c);
        }
    }

    public void func_70037_a(CompoundNBT compound) {
        this.ticksInGround = compound.func_74765_d("life");
        this.field_70249_b = compound.func_74771_c("shake") & 255;
        this.inGround = compound.func_74767_n("inGround");
        if (compound.func_150297_b("damage", 99)) {
            this.damage = compound.func_74769_h("damage");
        }
        if (compound.func_150297_b("pickup", 99)) {
            this.field_70251_a = AbstractArrowEntity.PickupStatus.func_188795_a(compound.func_74771_c("pickup"));
        }
        this.critical = compound.func_74767_n("crit");
        this.pierceLevel = compound.func_74771_c("PierceLevel");
        this.shotFromCrossbow = compound.func_74767_n("ShotFromCrossbow");
        this.field_70250_c = compound.func_186855_b("OwnerUUID") ? compound.func_186857_a("OwnerUUID") : null;
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public enum PickupStatus {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;

        public static AbstractArrowEntity.PickupStatus func_188795_a(int ordinal) {
            if (ordinal < 0 || ordinal > values().length) {
                ordinal = 0;
            }
            return values()[ordinal];
        }
    }
}
