/*
 * Reimplements the AbstractArrowEntity update step for a family of arrows. func_70071_h_ picks one
 * of two branches on each call. In flight it ray-traces along the motion, resolves block and
 * entity impacts through func_184549_a, moves, turns, and applies drag and gravity. When stuck
 * (field_70254_i) it runs arrowHitGround and frees the arrow if its recorded block state changed.
 * Subclasses plug in through detectinAir, particleOnFlyArrow and arrowHitGround, and supply
 * func_184550_j as the stack a player picks up; the underwater flag keeps air drag in water and is
 * saved with the stuck state.
 */
package de.Zaldalor.switchbow.entity;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Iterator;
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
    * True when the arrow stands inside a collision box of its block or after a block hit, and
    * cleared when it is knocked loose; it selects the branch in func_70071_h_ and is saved as
    * "inGround".
    */
   public boolean field_70254_i;
   /**
    * Reset to 0 on every flying step and incremented on every stuck step.
    */
   public int field_184552_b;
   public int field_70252_j;
   /**
    * Incremented on every flying step and reset to 0 when the arrow is knocked loose.
    */
   public int field_70257_an;
   /**
    * Holds a copy of the last knockback strength passed to func_70240_a.
    */
   public int field_70256_ap;

   /**
    * Set only by setUnderwatertotrue or by loading "Underwater"; while true, water does not
    * replace the 0.99 drag.
    */
   public boolean underwater = false;

   /**
    * The state of the last block hit, recorded in func_184549_a; the stuck branch compares it by
    * reference with the state at the arrow's position.
    */
   @Nullable
   public BlockState field_195056_av;
   /**
    * Neither list is assigned in this class, so func_213870_w null-checks both before clearing.
    */
   protected IntOpenHashSet field_213878_az;
   protected List<Entity> field_213875_aA;

   public EntityArrowBase(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
      super(arrow, worldIn);
   }

   public EntityArrowBase(EntityType<? extends AbstractArrowEntity> arrow, World world, double x, double y, double z) {
      super(arrow, x, y, z, world);
   }

   public EntityArrowBase(EntityType<? extends AbstractArrowEntity> arrow, World world, LivingEntity shooter) {
      super(arrow, shooter, world);
   }

   /**
    * flag holds func_203047_q(). When it is set, the stuck check, all impacts and gravity are
    * skipped, the arrow stays in the flight branch and its yaw is computed from the reversed
    * motion.
    */
   public void func_70071_h_() {
	   super.func_70030_z();
      boolean flag = this.func_203047_q();
      Vec3d vec3d = this.func_213322_ci();
      // With both previous angles at zero, yaw and pitch are taken from the motion;
      // 57.2957763671875 is 180/π, turning radians into degrees.
      if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
         float f = MathHelper.func_76133_a(func_213296_b(vec3d));
         this.field_70177_z = (float)(MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * 57.2957763671875D);
         this.field_70125_A = (float)(MathHelper.func_181159_b(vec3d.field_72448_b, (double)f) * 57.2957763671875D);
         this.field_70126_B = this.field_70177_z;
         this.field_70127_C = this.field_70125_A;
      }

      BlockPos blockpos = new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
      BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
      // Marks the arrow stuck if its position lies inside any collision box of a non-air block; an
      // empty shape or no matching box leaves the flag unchanged rather than clearing it.
      label56:
      {
         if (!blockstate.isAir(this.field_70170_p, blockpos) && !flag) {
            VoxelShape voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos);
            if (voxelshape.func_197766_b()) {
               break label56;
            }

            Iterator iterator = voxelshape.func_197756_d().iterator();

            AxisAlignedBB axisalignedbb;
            do {
               if (!iterator.hasNext()) {
                  break label56;
               }

               axisalignedbb = (AxisAlignedBB)iterator.next();
            } while(!axisalignedbb.func_186670_a(blockpos).func_72318_a(new Vec3d(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())));

            this.field_70254_i = true;
         }
      }

      // Pickup waits until this reaches 0; a block hit sets it to 7.
      if (this.field_70249_b > 0) {
         --this.field_70249_b;
      }

      if (this.func_70026_G()) {
         this.func_70066_B();
      }

      if (!this.field_70254_i || flag) {
         this.field_184552_b = 0;
         ++this.field_70257_an;
         detectinAir();
         // The trace runs from the position to position plus motion against block colliders,
         // ignoring fluids; on a hit the end is cut to the hit point so the entity search does not
         // reach past the block.
         Vec3d vec3d1 = new Vec3d(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
         Vec3d vec3d2 = vec3d1.func_178787_e(vec3d);
         RayTraceResult hitResult = this.field_70170_p.func_217299_a(new RayTraceContext(vec3d1, vec3d2, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
         if (hitResult.func_216346_c() != RayTraceResult.Type.MISS) {
            vec3d2 = hitResult.func_216347_e();
         }

         // Each pass may find one entity; the loop repeats only when an entity was found and
         // func_213874_s() is positive, and it clears hitResult so a block hit is not applied
         // twice.
         while(this.func_70089_S()) {
            EntityRayTraceResult entityraytraceresult = this.func_213866_a(vec3d1, vec3d2);
            if (entityraytraceresult != null) {
               hitResult = entityraytraceresult;
            }

            if (hitResult != null && hitResult.func_216346_c() == RayTraceResult.Type.ENTITY) {
               Entity entity = ((EntityRayTraceResult)hitResult).func_216348_a();
               Entity entity1 = this.func_212360_k();
               // A player shot by a player is ignored when func_96122_a on the shooter returns
               // false for that target.
               if (entity instanceof PlayerEntity && entity1 instanceof PlayerEntity && !((PlayerEntity)entity1).func_96122_a((PlayerEntity)entity)) {
                  hitResult = null;
                  entityraytraceresult = null;
               }
            }

            // Impacts are skipped on a miss, when flag is set or when onProjectileImpact returns true.
            if (hitResult != null && hitResult.func_216346_c() != RayTraceResult.Type.MISS && !flag && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
               this.func_184549_a((RayTraceResult)hitResult);
               this.field_70160_al = true;
            }

            if (entityraytraceresult == null || this.func_213874_s() <= 0) {
               break;
            }

            hitResult = null;
         }

         // Motion is read again because an impact may have changed it; a block hit sets it to the
         // remaining distance to the hit point.
         vec3d = this.func_213322_ci();
         double d1 = vec3d.field_72450_a;
         double d2 = vec3d.field_72448_b;
         double d0 = vec3d.field_72449_c;
         // Four particles are spaced at quarter steps along this step's motion, each moving
         // opposite to it.
         if (this.func_70241_g()) {
            for(int i = 0; i < 4; ++i) {
               this.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, this.func_226277_ct_() + d1 * (double)i / 4.0D, this.func_226278_cu_() + d2 * (double)i / 4.0D, this.func_226281_cx_() + d0 * (double)i / 4.0D, -d1, -d2 + 0.2D, -d0);
            }
         }
         particleOnFlyArrow();
         // The arrow moves by the full motion before drag and gravity, so those only affect the
         // next step.
         this.func_70107_b(this.func_226277_ct_() + d1, this.func_226278_cu_() + d2, this.func_226281_cx_() + d0);
         float f4 = MathHelper.func_76133_a(func_213296_b(vec3d));
         if (flag) {
            this.field_70177_z = (float)(MathHelper.func_181159_b(-d1, -d0) * 57.2957763671875D);
         } else {
            this.field_70177_z = (float)(MathHelper.func_181159_b(d1, d0) * 57.2957763671875D);
         }

         this.field_70125_A = (float)(MathHelper.func_181159_b(d2, (double)f4) * 57.2957763671875D);

         // Each previous angle is shifted by whole turns until it lies within 180° of the new one;
         // with yaw -170 and previous yaw 170 the gap is -340, so the previous becomes -190 and
         // the gap 20.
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

         // func_219799_g receives 0.2 with the unwrapped previous and new angles.
         this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);
         this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);
         // Drag factor applied to the motion below; in air a motion of (1,0,0) becomes (0.99,0,0).
         float f1 = 0.99F;
         if (this.func_70090_H()) {
            for(int j = 0; j < 4; ++j) {
               this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.func_226277_ct_() - d1 * 0.25D, this.func_226278_cu_() - d2 * 0.25D, this.func_226281_cx_() - d0 * 0.25D, d1, d2, d0);
            }

            // underwater arrows keep their air drag instead of the water drag
            if(!underwater)f1 = this.func_203044_p();
         }

         this.func_213317_d(vec3d.func_186678_a((double)f1));
         // Gravity subtracts the float 0.05 widened to double from the vertical motion, after
         // drag: a vertical motion of 0 becomes about -0.05.
         if (!this.func_189652_ae() && !flag) {
            Vec3d vec3d3 = this.func_213322_ci();
            this.func_213293_j(vec3d3.field_72450_a, vec3d3.field_72448_b - (double)0.05F, vec3d3.field_72449_c);
         }

         this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
         this.func_145775_I();
         return;
      }else{
	      // The subclass hook runs first. The arrow is then freed when the block state is not the
	      // recorded one and func_226664_a_ holds for its box grown by 0.06, each motion axis
	      // being scaled by a random factor in [0, 0.2); otherwise the server calls func_70623_bb.
	      arrowHitGround(new BlockPos(this));
	      if (this.field_195056_av != blockstate && this.field_70170_p.func_226664_a_(this.func_174813_aQ().func_186662_g(0.06D))) {
	         this.field_70254_i = false;
	         this.func_213317_d(vec3d.func_216372_d((double)(this.field_70146_Z.nextFloat() * 0.2F), (double)(this.field_70146_Z.nextFloat() * 0.2F), (double)(this.field_70146_Z.nextFloat() * 0.2F)));
	         this.field_70252_j = 0;
	         this.field_70257_an = 0;
	      } else if (!this.field_70170_p.field_72995_K) {
	         this.func_70623_bb();
	      }

	      ++this.field_184552_b;
      }
   }

   // hook for subclasses, called each tick while the arrow is flying
   public void detectinAir(){}
   
   /**
    * On a block hit the motion becomes the vector to the hit point and the position steps back
    * 0.05 along it. With x at 10 and the hit at 11, motion is (1,0,0), x becomes 9.95, and the
    * later move in func_70071_h_ leaves it at 10.95, just short of the face.
    */
   protected void func_184549_a(RayTraceResult raytraceResultIn) {
      RayTraceResult.Type raytraceresult$type = raytraceResultIn.func_216346_c();
      if (raytraceresult$type == RayTraceResult.Type.ENTITY) {
         func_213868_a((EntityRayTraceResult)(Object)raytraceResultIn);
      } else if (raytraceresult$type == RayTraceResult.Type.BLOCK) {
         BlockRayTraceResult blockraytraceresult = (BlockRayTraceResult)raytraceResultIn;
         BlockState blockstate = this.field_70170_p.func_180495_p(blockraytraceresult.func_216350_a());
         this.field_195056_av = blockstate;
         Vec3d vec3d = blockraytraceresult.func_216347_e().func_178786_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
         this.func_213317_d(vec3d);
         Vec3d vec3d1 = vec3d.func_72432_b().func_186678_a((double)0.05F);
         this.func_226288_n_(this.func_226277_ct_() - vec3d1.field_72450_a, this.func_226278_cu_() - vec3d1.field_72448_b, this.func_226281_cx_() - vec3d1.field_72449_c);
         // The pitch is 1.2 divided by a value in [0.9, 1.1), so it lies between about 1.09 and
         // 1.33.
         this.func_184185_a(this.func_203050_i(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
         this.field_70254_i = true;
         this.field_70249_b = 7;
         this.func_70243_d(false);
         this.func_213872_b((byte)0);
         this.func_213869_a(SoundEvents.field_187731_t);
         this.func_213865_o(false);
         // Clears both entity lists whenever the arrow sticks into a block.
         this.func_213870_w();
         // The block is notified last, after the arrow's stuck state, motion and sounds are
         // already set.
         blockstate.func_215690_a(this.field_70170_p, blockstate, blockraytraceresult, this);
      }
   }

   // hooks for subclasses
   protected void arrowHitGround(BlockPos blockpos) {}
   protected void particleOnFlyArrow() {}
   
   /**
    * The block state is written only when a block has been hit, so a fresh arrow saves no
    * "inBlockState".
    */
   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      
      compound.func_74757_a("Underwater", this.underwater);
      compound.func_74757_a("inGround", this.field_70254_i);
      if (this.field_195056_av != null) {
         compound.func_74782_a("inBlockState", NBTUtil.func_190009_a(this.field_195056_av));
      }
   }

   @Override
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      this.underwater = compound.func_74767_n("Underwater");
      this.field_70254_i = compound.func_74767_n("inGround");
      // Type 10 is the NBT compound tag; without it field_195056_av keeps whatever value it
      // already had.
      if (compound.func_150297_b("inBlockState", 10)) {
         this.field_195056_av = NBTUtil.func_190008_d(compound.func_74775_l("inBlockState"));
      }
   }

   protected abstract ItemStack func_184550_j();

   /**
    * Runs only on the server, for a stuck arrow or one with func_203047_q() set, once the delay is
    * over. ALLOWED also needs the inventory to accept func_184550_j(), which overrides
    * func_203047_q(); CREATIVE_ONLY needs field_75098_d in the player's abilities.
    */
   public void func_70100_b_(PlayerEntity entityIn) {
      if (!this.field_70170_p.field_72995_K && (this.field_70254_i || this.func_203047_q()) && this.field_70249_b <= 0) {
         boolean flag = this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED || this.field_70251_a == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY && entityIn.field_71075_bZ.field_75098_d || this.func_203047_q();
         if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED && !entityIn.field_71071_by.func_70441_a(this.func_184550_j())) {
            flag = false;
         }

         if (flag) {
            entityIn.func_71001_a(this, 1);
            this.func_70106_y();
         }
      }

   }

   /**
    * Stores the strength both in the parent and in field_70256_ap.
    */
   @Override
   public void func_70240_a(int knockbackStrengthIn) {
      // The parent's field is the one its entity-hit logic reads.
      super.func_70240_a(knockbackStrengthIn);
      this.field_70256_ap = knockbackStrengthIn;
   }

   /**
    * One-way switch; only loading can set the flag back to false.
    */
   public void setUnderwatertotrue() {
      this.underwater = true;
   }

   /**
    * Looks the shooter up by field_70250_c, only on a ServerWorld; on the client, or with no
    * stored id, it returns null.
    */
   @Nullable
   public Entity getShootingEntity() {
      if (this.field_70250_c != null && this.field_70170_p instanceof ServerWorld) {
         return ((ServerWorld)this.field_70170_p).func_217461_a(this.field_70250_c);
      }
      return null;
   }

   public void func_213870_w() {
	   if(this.field_213875_aA!=null){
	      this.field_213875_aA.clear();
	   }
	   if(this.field_213878_az!=null){
		   this.field_213878_az.clear();
	   }
   }
   
   /**
    * Uses the Forge spawn packet so clients can create this custom entity type.
    */
   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
