/*
 * A small golem mob that fights hostile mobs other than creepers and lasts only a short time.
 * Where field_72995_K is false, func_70636_d adds one to livingTime on each call. It removes the
 * entity once it has no target, its target is not alive, or 200 calls have passed; the count is
 * saved under "time", so a reload continues it. An attack sets attackTimer to 10 and broadcasts
 * status byte 4, which func_70103_a handles on the client by setting the same timer and playing
 * the sound. The player-created flag is kept in bit 0 of a synced byte and makes func_70686_a
 * return false for player classes.
 */
package de.Zaldalor.switchbow.entity.living;

import de.Zaldalor.switchbow.EntityInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraft.world.WorldEntitySpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityLittleIronGolem extends GolemEntity {
   /**
    * Set to 10 by each attack and lowered by one per func_70636_d call; getAttackTimer exposes it
    * on the client.
    */
   private int attackTimer;
   private int livingTime = 0;

   /**
    * Bit 0 of this byte holds the player-created flag. func_70849_f leaves the other bits as
    * they are.
    */
   protected static final DataParameter<Byte> PLAYER_CREATED = EntityDataManager.func_187226_a(EntityLittleIronGolem.class,
         DataSerializers.field_187191_a);

   /**
    * The type argument is not used; the entity type always comes from
    * EntityInit.TypeEntityLittleIronGolem.
    */
   public EntityLittleIronGolem(EntityType<?> type, World worldIn) {
      super(EntityInit.TypeEntityLittleIronGolem, worldIn);

   }

   /**
    * Lower numbers take precedence, so the melee attack and moving toward the target outrank
    * wandering and looking around. For targets, EntityAIHurtByTarget comes before the nearest
    * MobEntity that passes IMob.field_175450_e and is not a CreeperEntity.
    */
   protected void func_184651_r() {
      this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1, true));
      this.field_70714_bg.func_75776_a(2, new EntityAIMoveTowardsTarget(this, 0.9, 32.0F));
      this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.6));
      this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, PlayerEntity.class, 6.0F));
      this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
      this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false, new Class[0]));
      this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(this, MobEntity.class, 10, false,
            true, entity -> entity != null && (IMob.field_175450_e.test(entity)
                  && !(entity instanceof CreeperEntity))));
   }

   protected void func_70088_a() {
      super.func_70088_a();
      // Starts with no bits set, so a new golem is not player-created until func_70849_f(true) is
      // called.
      this.field_70180_af.func_187214_a(PLAYER_CREATED, (byte) 0);
   }

   protected void func_70619_bc() {
      super.func_70619_bc();
   }

   protected void func_110147_ax() {
      super.func_110147_ax();
      this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
      this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.8D);
      this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
   }

   /**
    * Keeps the air supply unchanged, so the golem never runs out of air.
    */
   protected int func_70682_h(int air) {
      return air;
   }

   protected void func_82167_n(Entity entityIn) {
      // Gives a 1 in 15 chance per call of targeting an IMob passed to this method.
      if (entityIn instanceof IMob && this.func_70681_au().nextInt(15) == 0) {
         this.func_70624_b((LivingEntity) entityIn);
      }

      super.func_82167_n(entityIn);
   }

   public void func_70636_d() {
      super.func_70636_d();
      this.livingTime++;
      // A golem without a target is removed on its first such update, so a target must be set as
      // soon as it is spawned. livingTime is raised before the check, so the 200th call removes
      // it.
      if (!this.field_70170_p.field_72995_K && (this.func_70638_az() == null || !this.func_70638_az().func_70089_S()
            || this.livingTime >= 200)) {

         this.func_70106_y();
      }

      if (this.attackTimer > 0) {
         --this.attackTimer;
      }

      // The squared length of two motion components is compared against a small threshold,
      // combined with a 1 in 5 chance, so particles appear only on some calls while the golem
      // moves.
      if ((double) (this.func_213322_ci().field_72450_a * this.func_213322_ci().field_72450_a + this.func_213322_ci().field_72449_c * this.func_213322_ci().field_72449_c) > 2.500000277905201E-7D
            && this.field_70146_Z.nextInt(5) == 0) {
         int i = MathHelper.func_76128_c(this.field_70165_t);
         // The block 0.2 below the golem's position, floored on each axis, supplies the particle
         // texture; nothing is spawned when func_175623_d accepts that position.
         int j = MathHelper.func_76128_c(this.field_70163_u - 0.20000000298023224D);
         int k = MathHelper.func_76128_c(this.field_70161_v);
         BlockState iblockstate = this.field_70170_p.func_180495_p(new BlockPos(i, j, k));
         if (!this.field_70170_p.func_175623_d(new BlockPos(i, j, k))) {
            this.field_70170_p.func_195594_a(
                  new BlockParticleData(ParticleTypes.field_197611_d, iblockstate),
                  this.field_70165_t + ((double) this.field_70146_Z.nextFloat() - 0.5D) * (double) this.func_213311_cf(),
                  this.func_174813_aQ().field_72338_b + 0.1D,
                  this.field_70161_v + ((double) this.field_70146_Z.nextFloat() - 0.5D) * (double) this.func_213311_cf(),
                  4.0D * ((double) this.field_70146_Z.nextFloat() - 0.5D), 0.5D,
                  ((double) this.field_70146_Z.nextFloat() - 0.5D) * 4.0D);
         }
      }

   }

   /**
    * Player-created golems return false for any PlayerEntity subclass, creepers give false in
    * every case, and all other classes go to the superclass.
    */
   public boolean func_70686_a(Class<? extends LivingEntity> cls) {
      if (this.isPlayerCreated() && PlayerEntity.class.isAssignableFrom(cls)) {
         return false;
      } else {
         return cls == CreeperEntity.class ? false : super.func_70686_a(cls);
      }
   }

   /**
    * Writes the entity data, including the living time, to NBT.
    */
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_74757_a("PlayerCreated", this.isPlayerCreated());
      compound.func_74768_a("time", livingTime);

   }

   /**
    * Reads the entity data, including the living time, from NBT.
    */
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      this.func_70849_f(compound.func_74767_n("PlayerCreated"));
      livingTime = compound.func_74762_e("time");
   }

   public boolean func_70652_k(Entity entityIn) {
      // The timer is set and byte 4 broadcast before the damage call, so clients run the id 4
      // branch of func_70103_a even when the hit does not land.
      this.attackTimer = 10;
      this.field_70170_p.func_72960_a(this, (byte) 4);
      // Damage is 1 + nextInt(4), which is 1 to 4 points; on a hit the target gets 0.4 added to
      // its vertical motion.
      boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this),
            (float) (1 + this.field_70146_Z.nextInt(4)));

      if (flag) {
         entityIn.func_213317_d(entityIn.func_213322_ci().func_72441_c(0.0D, (double) 0.4F, 0.0D));
         func_174815_a(this, entityIn);
      }

      this.func_184185_a(SoundEvents.field_187596_cD, 1.0F, 1.0F);
      return flag;
   }

   @OnlyIn(Dist.CLIENT)
   public void func_70103_a(byte id) {
      // Mirrors the attacking side of func_70652_k for status byte 4; other ids go to the
      // superclass.
      if (id == 4) {
         this.attackTimer = 10;
         this.func_184185_a(SoundEvents.field_187596_cD, 1.0F, 1.0F);
      } else {
         super.func_70103_a(id);
      }

   }

   @OnlyIn(Dist.CLIENT)
   public int getAttackTimer() {
      return this.attackTimer;
   }

   protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
      return SoundEvents.field_187602_cF;
   }

   protected SoundEvent func_184615_bR() {
      return SoundEvents.field_187599_cE;
   }

   /**
    * Plays step sound at given x, y, z for the entity
    */
   protected void func_180429_a(BlockPos pos, BlockState blockIn) {
      this.func_184185_a(SoundEvents.field_187605_cG, 1.0F, 1.0F);
   }

   @Nullable
   protected ResourceLocation func_184647_J() {
      return null;
   }

   /**
    * Returns true if this entity was created by a player, false otherwise.
    */
   public boolean isPlayerCreated() {
      return (((Byte) this.field_70180_af.func_187225_a(PLAYER_CREATED)).byteValue() & 1) != 0;
   }

   public void func_70849_f(boolean playerCreated) {
      byte b0 = ((Byte) this.field_70180_af.func_187225_a(PLAYER_CREATED)).byteValue();

      if (playerCreated) {
         this.field_70180_af.func_187227_b(PLAYER_CREATED, (byte) (b0 | 1));
      } else {
         // -2 has every bit set except bit 0, so only the flag is cleared: b0 = 5 becomes 4.
         this.field_70180_af.func_187227_b(PLAYER_CREATED, (byte) (b0 & -2));
      }

   }

   /**
    * Called when the golem dies.
    */
   public void func_70645_a(DamageSource cause) {

      super.func_70645_a(cause);

   }

   /**
    * All five checks must pass: the block below must satisfy func_185896_q, the golem's own block
    * and the one above must pass WorldEntitySpawner.func_206851_a, and both world checks on the
    * bounding box must hold.
    */
   public boolean func_205019_a(IWorldReaderBase worldIn) {
      BlockPos blockpos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
      BlockState iblockstate = worldIn.func_180495_p(blockpos);
      BlockState iblockstate1 = worldIn.func_180495_p(blockpos.func_177977_b());
      BlockState iblockstate2 = worldIn.func_180495_p(blockpos.func_177984_a());
      return iblockstate1.func_185896_q()
            && WorldEntitySpawner.func_206851_a(iblockstate2, iblockstate2.func_204520_s())
            && WorldEntitySpawner.func_206851_a(iblockstate, Fluids.field_204541_a.func_207188_f())
            && worldIn.func_195586_b(this, this.func_174813_aQ())
            && worldIn.func_195587_c(this, this.func_174813_aQ());
   }

}
