/*
 * Runs an arrow's flight and block sticking each tick, and handles its saving and pickup, leaving
 * hooks for subclasses. Each tick func_70071_h_ first checks whether the arrow's position lies
 * inside a collision box of its block. If stuck, it either releases the arrow when the recorded
 * block state changes or counts toward removal; if flying, it ray-traces blocks then entities,
 * passes hits to func_184549_a, then moves, turns and slows the arrow. func_184549_a records the
 * struck state in field_195056_av, which the stuck branch compares and which save and load carry.
 * Subclasses supply func_184550_j for pickup and may override detectinAir, arrowHitGround and
 * particleOnFlyArrow.
 */
package de.Zaldalor.switchbow.entity;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class EntityArrowBase extends AbstractArrowEntity {

    
    public Block inTile;
    public int inData;
    /**
     * Stuck flag: set when a block is hit or the position is inside the block's collision box, and
     * saved as "inGround".
     */
    public boolean field_70254_i;
    /**
     * Counts consecutive stuck ticks and is reset to 0 on every flying tick.
     */
    public int field_184552_b;
    /**
     * Stuck-tick counter for removal, zeroed when the arrow is released and saved as the short
     * "life".
     */
    public int field_70252_j;
    /**
     * Counts flying ticks and is zeroed when the arrow is released from a block.
     */
    public int field_70257_an;
    /**
     * Last knockback strength passed to func_70240_a.
     */
    public int field_70256_ap;

    // When set, the arrow keeps its normal drag while in water
    public boolean underwater=false;

    /**
     * Block state recorded on a block hit; the stuck branch compares it by reference with the
     * state at the arrow's position.
     */
    @Nullable
    public BlockState field_195056_av;
    /**
     * Both collections may be null; func_213870_w clears each only when present.
     */
    protected IntOpenHashSet field_213878_az;
    protected List<Entity> field_213875_aA;

    public EntityArrowBase(EntityType<? extends AbstractArrowEntity> type, World worldIn) {
        super(type, worldIn);     
    }
    
    public EntityArrowBase(EntityType<? extends AbstractArrowEntity> type, World world, double x, double y, double z) {
        super(type, x, y, z, world);
    
    }

    public EntityArrowBase(EntityType<? extends AbstractArrowEntity> type, World world, LivingEntity shooter) {
       super(type, shooter, world);

    }

    public void func_70071_h_() {
        super.func_70030_z();


        boolean flag = this.func_203047_q();
        Vec3d vec3d = this.func_213322_ci();
        // Only while both previous angles are 0 are yaw and pitch seeded from the velocity,
        // converted from radians to degrees by 180/π, so π/4 becomes 45.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
           float f = MathHelper.func_76133_a(func_213296_b(vec3d));
           this.field_70177_z = (float)(MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (double)(180F / (float)Math.PI));
           this.field_70125_A = (float)(MathHelper.func_181159_b(vec3d.field_72448_b, (double)f) * (double)(180F / (float)Math.PI));
           this.field_70126_B = this.field_70177_z;
           this.field_70127_C = this.field_70125_A;
        }

        BlockPos blockpos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
        // The voxel shape's boxes are moved to the block's world position before the containment
        // test, and one containing box is enough to mark the arrow stuck.
        if (!blockstate.isAir(this.field_70170_p, blockpos) && !flag) {
           VoxelShape voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos);
           if (!voxelshape.func_197766_b()) {
              for(AxisAlignedBB axisalignedbb : voxelshape.func_197756_d()) {
                 if (axisalignedbb.func_186670_a(blockpos).func_72318_a(new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                    this.field_70254_i = true;
                    break;
                 }
              }
           }
        }

        // Pickup needs this at 0 or below; a block hit sets it to 7, so the arrow can't be taken
        // for 7 ticks.
        if (this.field_70249_b > 0) {
           --this.field_70249_b;
        }

        if (this.func_70026_G()) {
           this.func_70066_B();
        }
        // Stuck and flying branches are exclusive; only the flying branch moves the arrow.
        if (this.field_70254_i && !flag) {
            arrowHitGround(new BlockPos(this));

           // Release needs both a changed block state and a true world check on the box grown by
           // 0.06; velocity is then scaled per axis by random factors in [0, 0.2) and both
           // counters are zeroed.
           if (this.field_195056_av != blockstate && this.field_70170_p.func_217351_c(this.func_174813_aQ().func_186662_g(0.06D))) {
              this.field_70254_i = false;
              this.func_213317_d(vec3d.func_216372_d((double)(this.field_70146_Z.nextFloat() * 0.2F), (double)(this.field_70146_Z.nextFloat() * 0.2F), (double)(this.field_70146_Z.nextFloat() * 0.2F)));
              this.field_70252_j = 0;
              this.field_70257_an = 0;
           } else if (!this.field_70170_p.field_72995_K) {
           this.func_203048_f();
           }

           ++this.field_184552_b;
        } else {
        this.field_184552_b = 0;
        ++this.field_70257_an;
        // Called before the ray trace, so subclasses see the arrow before this tick's hits.
        detectinAir();

        Vec3d vec3d1 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d vec3d2 = vec3d1.func_178787_e(vec3d);
        // Block colliders are traced while fluids are ignored; on a hit the end point is shortened
        // to it, so the entity search can't reach past the block.
        RayTraceResult raytraceresult = this.field_70170_p.func_217299_a(new RayTraceContext(vec3d1, vec3d2, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        if (raytraceresult.func_216346_c() != RayTraceResult.Type.MISS) {
           vec3d2 = raytraceresult.func_216347_e();
        }

        // Passes repeat only while an entity was found and func_213874_s() is above 0; otherwise
        // one pass runs.
        while(this.func_70089_S()) {
           EntityRayTraceResult entityraytraceresult = this.func_213866_a(vec3d1, vec3d2);
           if (entityraytraceresult != null) {
              raytraceresult = entityraytraceresult;
           }

           if (raytraceresult != null && raytraceresult.func_216346_c() == RayTraceResult.Type.ENTITY) {
              Entity entity = ((EntityRayTraceResult)raytraceresult).func_216348_a();
              Entity entity1 = this.func_212360_k();
              // A player-on-player hit is dropped when the shooter's func_96122_a check on the
              // target is false.
              if (entity instanceof PlayerEntity && entity1 instanceof PlayerEntity && !((PlayerEntity)entity1).func_96122_a((PlayerEntity)entity)) {
                 raytraceresult = null;
                 entityraytraceresult = null;
              }
           }

           // Forge's onProjectileImpact returns true when the impact is cancelled; the hit is only
           // handled when it returns false, and a miss is never posted.
           if (raytraceresult != null && raytraceresult.func_216346_c() != RayTraceResult.Type.MISS && !flag && !ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
              
              this.func_184549_a(raytraceresult);
              this.field_70160_al = true;
           }

           if (entityraytraceresult == null || this.func_213874_s() <= 0) {
              break;
           }

           // Cleared so the next pass acts only on a fresh entity hit.
           raytraceresult = null;
        }

        // Re-read because hit handling may have replaced the velocity.
        vec3d = this.func_213322_ci();
        double d1 = vec3d.field_72450_a;
        double d2 = vec3d.field_72448_b;
        double d0 = vec3d.field_72449_c;
        // Four particles spaced a quarter step apart along the velocity.
        if (this.func_70241_g()) {
           for(int i = 0; i < 4; ++i) {
              this.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, this.field_70165_t + d1 * (double)i / 4.0D, this.field_70163_u + d2 * (double)i / 4.0D, this.field_70161_v + d0 * (double)i / 4.0D, -d1, -d2 + 0.2D, -d0);
           }
        }
        this.particleOnFlyArrow();
        // After a block hit the velocity is the vector to the hit point and the arrow was pulled
        // back 0.05, so a hit 1.0 ahead ends 0.95 ahead, just short of the block.
        this.field_70165_t += d1;
        this.field_70163_u += d2;
        this.field_70161_v += d0;
        float f4 = MathHelper.func_76133_a(func_213296_b(vec3d));
        if (flag) {
           this.field_70177_z = (float)(MathHelper.func_181159_b(-d1, -d0) * (double)(180F / (float)Math.PI));
        } else {
           this.field_70177_z = (float)(MathHelper.func_181159_b(d1, d0) * (double)(180F / (float)Math.PI));
        }

        this.field_70125_A = (float)(MathHelper.func_181159_b(d2, (double)f4) * (double)(180F / (float)Math.PI));

        // Previous angles shift by 360 until the difference lies in [-180, 180); e.g. yaw 170
        // against previous -170 gives 340, so previous becomes 190 and the difference -20.
        while(this.field_70125_A - this.field_70127_C < -180.0F) {
           this.field_70127_C -= 360.0F;
        }

        while(this.field_70125_A - this.field_70127_C >= 180.0F) {
           this.field_70127_C += 360.0F;
        }

        while(this.field_70177_z - this.field_70126_B < -180.0F) {
           this.field_70126_B -= 360.0F;
        }

        while(this.field_70177_z - this.field_70126_B >= 180.0F) {
           this.field_70126_B += 360.0F;
        }

        this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);
        this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);
        // Drag is 0.99 per tick; in water it becomes func_203044_p() unless underwater is set.
        float f1 = 0.99F;
        if (this.func_70090_H()) {
           for(int j = 0; j < 4; ++j) {
              this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.field_70165_t - d1 * 0.25D, this.field_70163_u - d2 * 0.25D, this.field_70161_v - d0 * 0.25D, d1, d2, d0);
           }
 
           if (!underwater)
              f1 = this.func_203044_p();
        }

        this.func_213317_d(vec3d.func_186678_a((double)f1));
        // Gravity then removes 0.05 from vertical speed: 0.5 becomes 0.495 after drag, then 0.445.
        if (!this.func_189652_ae() && !flag) {
           Vec3d vec3d3 = this.func_213322_ci();
           this.func_213293_j(vec3d3.field_72450_a, vec3d3.field_72448_b - (double)0.05F, vec3d3.field_72449_c);
        }

        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_145775_I();
        }
    }
    
    // Called every tick while the arrow is flying; subclasses may override
    public void detectinAir()
    {

    }

    
    /**
     * Entity hits go to func_213868_a; block hits record the state, stop the arrow at the hit
     * point and mark it stuck.
     */
    protected void func_184549_a(RayTraceResult raytraceResultIn) {
        RayTraceResult.Type raytraceresult$type = raytraceResultIn.func_216346_c();
        if (raytraceresult$type == RayTraceResult.Type.ENTITY) {
           this.func_213868_a((EntityRayTraceResult)raytraceResultIn);
        } else if (raytraceresult$type == RayTraceResult.Type.BLOCK) {
           BlockRayTraceResult blockraytraceresult = (BlockRayTraceResult)raytraceResultIn;
           BlockState blockstate = this.field_70170_p.func_180495_p(blockraytraceresult.func_216350_a());
           this.field_195056_av = blockstate;
           Vec3d vec3d = blockraytraceresult.func_216347_e().func_178786_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
           this.func_213317_d(vec3d);
           Vec3d vec3d1 = vec3d.func_72432_b().func_186678_a((double)0.05F);
           this.field_70165_t -= vec3d1.field_72450_a;
           this.field_70163_u -= vec3d1.field_72448_b;
           this.field_70161_v -= vec3d1.field_72449_c;
           // Pitch is 1.2 divided by a random value in [0.9, 1.1), so about 1.09 to 1.33.
           this.func_184185_a(this.func_203050_i(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
           this.field_70254_i = true;
           this.field_70249_b = 7;
           this.func_70243_d(false);
           this.func_213872_b((byte)0);
           this.func_213869_a(SoundEvents.field_187731_t);
           this.func_213865_o(false);   
           this.func_213870_w();
           // The block is notified last, after the arrow's state is set.
           blockstate.func_215690_a(this.field_70170_p, blockstate, blockraytraceresult, this);
        }
     }

    
    // Counts a stuck tick in field_70252_j, which a release resets; after 1200 the arrow is removed.
    protected void func_203048_f() {
        if (++this.field_70252_j >= 1200) {
           this.func_70106_y();
        }
    }

    // Called every tick while the arrow is stuck in a block; subclasses may override
    protected  void arrowHitGround(BlockPos blockpos)
    {

    }
    
    // Called every tick while flying to spawn extra particles; subclasses may override
    protected void particleOnFlyArrow() {
        
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        
        // The keys must match the ones read below.
        compound.func_74757_a("Underwater", this.underwater);
        compound.func_74757_a("inGround", this.field_70254_i);
        // A short holds the counter because it triggers removal at 1200.
        compound.func_74777_a("life", (short)this.field_70252_j);
        // Written only when set; loading checks for a compound tag (type 10), so an absent key
        // leaves the field unchanged.
        if (this.field_195056_av != null) {
           compound.func_74782_a("inBlockState", NBTUtil.func_190009_a(this.field_195056_av));
        }
    }
    
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.underwater = compound.func_74767_n("Underwater");
        this.field_70254_i = compound.func_74767_n("inGround");
        this.field_70252_j = compound.func_74765_d("life");
        if (compound.func_150297_b("inBlockState", 10)) {
           this.field_195056_av = NBTUtil.func_190008_d(compound.func_74775_l("inBlockState"));
        }

    }

    /**
     * Stack given to the player's inventory on pickup.
     */
    protected abstract ItemStack func_184550_j();


    /**
     * Server-side only, and only when stuck or func_203047_q() holds and the pickup delay has run
     * out.
     */
    public void func_70100_b_(PlayerEntity entityIn) {
        if (!this.field_70170_p.field_72995_K && (this.field_70254_i || this.func_203047_q()) && this.field_70249_b <= 0) {
           boolean flag = this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED || this.field_70251_a == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY && entityIn.field_71075_bZ.field_75098_d || this.func_203047_q();
           // For ALLOWED the stack is inserted before the decision, and a refused insert cancels
           // pickup.
           if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED && !entityIn.field_71071_by.func_70441_a(this.func_184550_j())) {
              flag = false;
           }

           if (flag) {
              entityIn.func_71001_a(this, 1);
              this.func_70106_y();
           }
        }

     }

    public void func_70240_a(int knockbackStrengthIn) {
      super.func_70240_a(knockbackStrengthIn);
      // Kept locally as well as passed to the parent.
      this.field_70256_ap = knockbackStrengthIn;

     }
    
    
    /**
     * Nothing here resets this except loading saved data.
     */
    public void setUnderwatertotrue(){
        this.underwater=true;
    }
    
    /**
     * Resolves field_70250_c through the server world, so it returns null on the client or when
     * that field is null.
     */
    @Nullable
    public Entity getShootingEntity()
    {
        return this.field_70250_c != null && this.field_70170_p instanceof ServerWorld ? ((ServerWorld)this.field_70170_p).func_217461_a(this.field_70250_c) : null;
    }
    
    /**
     * Called from block hits to clear both collections.
     */
    public void func_213870_w() {
        if (this.field_213875_aA != null) {
           this.field_213875_aA.clear();
        }

        if (this.field_213878_az != null) {
           this.field_213878_az.clear();
        }
     }
    
    /**
     * Spawns through Forge NetworkHooks.
     */
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
}
 
 }
