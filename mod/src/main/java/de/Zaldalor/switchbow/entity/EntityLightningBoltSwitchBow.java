/*
 * Plays thunder, strikes nearby entities and optionally places fire from a lightning bolt.
 * lightningState starts at 2 and drops each tick; while it is 0 or above, the server strikes every
 * entity in a box around the bolt and the client sets a flash value. Below 0 the bolt ends or,
 * while boltLivingTime remains, flashes again with a new seed and one fire attempt. Save and load
 * are empty, so the bolt isn't stored.
 */
package de.Zaldalor.switchbow.entity;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnGlobalEntityPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityLightningBoltSwitchBow extends LightningBoltEntity {
    private int lightningState;
    /**
     * Random seed, replaced on each repeat flash.
     */
    public long field_70264_a;
    /**
     * Repeat flashes left, from 1 to 3.
     */
    private int boltLivingTime;
    /**
     * When true, igniteBlocks places no fire.
     */
    private final boolean effectOnly;
    @Nullable
    private ServerPlayerEntity caster;

    public EntityLightningBoltSwitchBow(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
       super(worldIn,x,y,z,true);
       this.field_70158_ak = true;
      
       this.func_70012_b(x, y, z, 0.0F, 0.0F);
       this.lightningState = 2;
       this.field_70264_a = this.field_70146_Z.nextLong();
       this.boltLivingTime = this.field_70146_Z.nextInt(3) + 1;
       this.effectOnly = effectOnlyIn;
       Difficulty difficulty = worldIn.func_175659_aa();
       // Fire at spawn, at the centre plus four random neighbours, only on normal or hard
       // difficulty; igniteBlocks re-checks the config.
       if ((difficulty == Difficulty.NORMAL || difficulty == Difficulty.HARD) && SwitchBowConfig.spawnFirewithLightning.getBool()) {
          this.igniteBlocks(4);
       }

    }
 
    
    public void func_70071_h_() {
        super.func_70030_z();
        if (this.lightningState == 2) {
           // Sounds play only on the first tick, while the state is still 2.
           this.field_70170_p.func_184148_a((PlayerEntity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187754_de, SoundCategory.WEATHER, 10000.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.2F);
           this.field_70170_p.func_184148_a((PlayerEntity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2.0F, 0.5F + this.field_70146_Z.nextFloat() * 0.2F);
        }

        // Trace: 2, 1, 0, then -1; at -1 a bolt with no repeats left is removed, otherwise it
        // repeats once the state is below -nextInt(10), at once on a roll of 0, later on higher
        // rolls.
        --this.lightningState;
        if (this.lightningState < 0) {
           if (this.boltLivingTime == 0) {
              this.func_70106_y();
           } else if (this.lightningState < -this.field_70146_Z.nextInt(10)) {
              --this.boltLivingTime;
              this.lightningState = 1;
              this.field_70264_a = this.field_70146_Z.nextLong();
              this.igniteBlocks(0);
           }
        }

        if (this.lightningState >= 0) {
           if (this.field_70170_p.field_72995_K) {
              this.field_70170_p.func_175702_c(2);
           } else {
              // The box spans ±3 on x and z and from 3 below to 9 above.
              List<Entity> list = this.field_70170_p.func_175674_a(this, new AxisAlignedBB(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 6.0D + 3.0D, this.field_70161_v + 3.0D), Entity::func_70089_S);

              for(Entity entity : list) {
                 // Forge returns true for a cancelled strike, so only uncancelled strikes apply.
                 if (!ForgeEventFactory.onEntityStruckByLightning(entity, this)) {
                 entity.func_70077_a(this);
                 }
              }

              if (this.caster != null) {
                 CriteriaTriggers.field_204812_E.func_204814_a(this.caster, list);
              }
           }

        }
     }

    
     /**
      * Fire goes at the bolt's block and at extraIgnitions random neighbours offset -1 to 1 per
      * axis, only where the block is air and fire can stay.
      */
     private void igniteBlocks(int extraIgnitions) {
        if (!this.effectOnly && !this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223598_a) && SwitchBowConfig.spawnFirewithLightning.getBool()) {
           BlockState blockstate = Blocks.field_150480_ab.func_176223_P();
           BlockPos blockpos = new BlockPos(this);
           if (this.field_70170_p.func_180495_p(blockpos).func_196958_f() && blockstate.func_196955_c(this.field_70170_p, blockpos)) {
              this.field_70170_p.func_175656_a(blockpos, blockstate);
           }

           for(int i = 0; i < extraIgnitions; ++i) {
              BlockPos blockpos1 = blockpos.func_177982_a(this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1);
              if (this.field_70170_p.func_180495_p(blockpos1).func_196958_f() && blockstate.func_196955_c(this.field_70170_p, blockpos1)) {
                 this.field_70170_p.func_175656_a(blockpos1, blockstate);
              }
           }
        }

     }

     @OnlyIn(Dist.CLIENT)
     public boolean func_70112_a(double distance) {
        // The argument is compared against the square of 64 times func_184183_bd(); a factor of 1
        // gives 4096.
        double d0 = 64.0D * func_184183_bd();
        return distance < d0 * d0;
     }

     protected void func_70088_a() {
     }

     protected void func_70037_a(CompoundNBT compound) {
     }

     protected void func_213281_b(CompoundNBT compound) {
     }

     /**
      * Uses the global-entity spawn packet instead of Forge's spawning packet.
      */
     public IPacket<?> func_213297_N() {
        return new SSpawnGlobalEntityPacket(this);
     }

     public SoundCategory func_184176_by() {
        return SoundCategory.WEATHER;
     }

     public void func_204809_d(@Nullable ServerPlayerEntity caster) {
        this.caster = caster;
     }
 
 }
