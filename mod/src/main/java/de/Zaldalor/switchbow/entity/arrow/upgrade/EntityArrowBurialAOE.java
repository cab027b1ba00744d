/*
 * Arrow entity that, on the server side, buries instead of wounding. A hit on a living entity or
 * on the ground spawns one EntityBurial for each LivingEntity in a small box around the point,
 * then calls func_70106_y. func_213868_a replaces the entity-hit handling with a flow that keeps
 * the piercing, fire, enchantment, advancement and sound steps but applies no damage. It reaches
 * the area effect through its call to func_184548_a. Hits on non-living entities make the arrow
 * bounce instead.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import com.google.common.collect.Lists;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityBurial;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowBurialAOE extends EntityArrowBase 
{
	private double damagesetter=ArrowConfig.DamageArrowBurialAOE.getDoub();
	/**
	 * Every constructor ignores its packet or type argument and uses
	 * EntityInit.TypeEntityArrowBurialAOE.
	 */
	public EntityArrowBurialAOE(FMLPlayMessages.SpawnEntity packet, World worldIn)
	{
		super(EntityInit.TypeEntityArrowBurialAOE, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBurialAOE(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) 
	{
		super(EntityInit.TypeEntityArrowBurialAOE, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBurialAOE(World worldIn, double x, double y, double z) 
	{
		super(EntityInit.TypeEntityArrowBurialAOE, worldIn, x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBurialAOE(World worldIn, LivingEntity shooter) 
	{
		super(EntityInit.TypeEntityArrowBurialAOE, worldIn, shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() 
	{
		return new ItemStack(ItemInit.ArrowBurialAOE);
	}
	
	protected void func_184548_a(LivingEntity living) 
	{
		// Checked on the struck entity's world, so burial only happens when field_72995_K is
		// false.
		if(!living.field_70170_p.field_72995_K) 
		{
			AOEEffekt(living.field_70165_t,living.field_70163_u,living.field_70161_v);
		}
	}
	
	@Override
	protected void arrowHitGround(BlockPos blockpos) 
	{
		if(!this.field_70170_p.field_72995_K) 
		{
			// Block coordinates are whole numbers, so the box is centred on the block corner, not
			// its middle: blockpos (5, 70, -3) gives (3.5, 68.5, -4.5) to (6.5, 71.5, -1.5).
			AOEEffekt(blockpos.func_177958_n(),blockpos.func_177956_o(),blockpos.func_177952_p());
		}
	}
	
	private void AOEEffekt(double posx,double posy,double posz) 
	{
		// Reaches 1.5 each way on every axis, a 3 x 3 x 3 box.
		double Umkreis=1.5;
		List<LivingEntity> Mobliste =this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(posx-Umkreis, posy-1.5, posz-Umkreis, posx+Umkreis, posy+1.5, posz+Umkreis));
		if(Mobliste.size()>0) 
		{
			for(int a = 0;a<Mobliste.size();a++) 
			{
				LivingEntity Mob=Mobliste.get(a);
				// Each burial is created in the mob's own world at the mob's position and is given
				// the mob itself.
				this.field_70170_p.func_217376_c(new EntityBurial(Mob.field_70170_p,Mob.field_70165_t,Mob.field_70163_u,Mob.field_70161_v,Mob));
			}
		}
		// Runs even when the box held no entities.
		this.func_70106_y();
	 }
	
	 // entity hit handling like a vanilla arrow, but without dealing damage
	 @Override
	protected void func_213868_a(EntityRayTraceResult result)
	 {
	      Entity entity = result.func_216348_a();
	      float speed = (float)this.func_213322_ci().func_72433_c();
	      int damage = MathHelper.func_76143_f(Math.max((double)speed * this.func_70242_d(), 0.0D));
	      // Pierce tracking only happens when func_213874_s() is positive; both collections are
	      // created lazily with room for 5.
	      if (func_213874_s() > 0)
	      {
	         if (this.field_213878_az == null)
	         {
	            this.field_213878_az = new IntOpenHashSet(5);
	         }

	         if (this.field_213875_aA == null)
	         {
	            this.field_213875_aA = Lists.newArrayListWithCapacity(5);
	         }

	         // Stops once the set already holds func_213874_s() + 1 ids. With a value of 2, the
	         // first three distinct entities are added (sizes 0, 1, 2 are below 3), and the fourth
	         // hit returns here. A repeated id does not grow the set.
	         if (this.field_213878_az.size() >= this.func_213874_s() + 1)
	         {
	            this.func_70106_y();
	            return;
	         }

	         this.field_213878_az.add(entity.func_145782_y());
	      }

	      if (this.func_70241_g())
	      {
	         damage += this.field_70146_Z.nextInt(damage / 2 + 2);
	      }

	      Entity owner = this.func_212360_k();
	      
	      // Captured before func_70015_d can change it, so the non-living branch can pass the
	      // earlier value back to func_223308_g.
	      int fireTicks = entity.func_223314_ad();
	      // EndermanEntity is skipped here and again at the final func_70106_y call of the living
	      // branch.
	      if (this.func_70027_ad() && !(entity instanceof EndermanEntity))
	      {
	         entity.func_70015_d(5);
	      }

	      if (entity instanceof LivingEntity)
	      {
	         LivingEntity livingEntity = (LivingEntity)entity;
	         // Only on the server and only when not piercing.
	         if (!this.field_70170_p.field_72995_K && this.func_213874_s() <= 0)
	         {
	            livingEntity.func_85034_r(livingEntity.func_85035_bI() + 1);
	         }

	         if (!this.field_70170_p.field_72995_K && owner instanceof LivingEntity)
	         {
	            EnchantmentHelper.func_151384_a(livingEntity, owner);
	            EnchantmentHelper.func_151385_b((LivingEntity)owner, livingEntity);
	         }

	         // On the server this runs AOEEffekt, which calls func_70106_y before the rest of this
	         // branch continues; the area effect takes the place of a damage step.
	         this.func_184548_a(livingEntity);
	         // Notifies an owning ServerPlayerEntity when the struck entity is a player other than
	         // the owner.
	         if (owner != null && livingEntity != owner && livingEntity instanceof PlayerEntity && owner instanceof ServerPlayerEntity)
	         {
	            ((ServerPlayerEntity)owner).field_71135_a.func_147359_a(new SChangeGameStatePacket(6, 0.0F));
	         }

	         if (!entity.func_70089_S() && this.field_213875_aA != null)
	         {
	            this.field_213875_aA.add(livingEntity);
	         }

	         if (!this.field_70170_p.field_72995_K && owner instanceof ServerPlayerEntity)
	         {
	            ServerPlayerEntity serverPlayer = (ServerPlayerEntity)owner;
	            // When pierce data exists and func_213873_r() is true, the whole stored list is
	            // reported with its size. Otherwise, a single entity for which func_70089_S() is
	            // false is reported with count 0.
	            if (this.field_213875_aA != null && this.func_213873_r())
	            {
	               CriteriaTriggers.field_215100_G.func_215105_a(serverPlayer, this.field_213875_aA, this.field_213875_aA.size());
	            }
	            else if (!entity.func_70089_S() && this.func_213873_r())
	            {
	               CriteriaTriggers.field_215100_G.func_215105_a(serverPlayer, Arrays.asList(new Entity[]{entity}), 0);
	            }
	         }
				// Volume 1.0; since nextFloat lies in [0, 1), pitch runs from 1.2 / 1.1, about
				// 1.09, up to 1.2 / 0.9, about 1.33.
				func_184185_a(this.func_213867_k(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
		
		         if (this.func_213874_s() <= 0 && !(entity instanceof EndermanEntity))
		         {
		            this.func_70106_y();
		         }
			}
	      else
	      {
	         // Restores the fire value captured before func_70015_d.
	         entity.func_223308_g(fireTicks);
	         // func_213322_ci() is run through func_186678_a(-0.1D) and set back with
	         // func_213317_d. field_70177_z and field_70126_B then both gain 180.0F, so they stay
	         // the same distance apart.
	         this.func_213317_d(this.func_213322_ci().func_186678_a(-0.1D));
	         this.field_70177_z += 180.0F;
	         this.field_70126_B += 180.0F;
	         this.field_70257_an = 0;
	         // Only when func_189985_c() of the updated vector falls below 1.0E-7. The
	         // func_184550_j stack is passed to func_70099_a if pickup is ALLOWED, and
	         // func_70106_y is called either way.
	         if (!this.field_70170_p.field_72995_K && this.func_213322_ci().func_189985_c() < 1.0E-7D)
	         {
	            if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED)
	            {
	               this.func_70099_a(this.func_184550_j(), 0.1F);
	            }
	            this.func_70106_y();
	         }
	      }
	 }
}
