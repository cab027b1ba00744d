/*
 * A lightning bolt variant that plays two WEATHER sounds on its first tick and then flashes a
 * random number of times. In each tick where lightningState is 0 or more, the server side hands
 * every entity in a box around the bolt to func_70077_a, unless effectOnly is set. lightningState
 * counts down once per tick. After it drops below 0, the bolt either ends, once boltLivingTime is
 * 0, or restarts at 1 after a random pause. func_195053_a places fire at and around the bolt,
 * gated by the doFireTick game rule and the mod config.
 */
package de.Zaldalor.switchbow.entity;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityLightningBoltSwitchBow extends EntityLightningBolt{
	/** Declares which state the lightning bolt is in. Whether it's in the air, hit the ground, etc. */
	private int lightningState;
	/** A random long that is used to change the vertex of the lightning rendered in RenderLightningBolt */
	public long field_70264_a;
	/** Determines the time before the EntityLightningBolt is destroyed. It is a random integer decremented over time. */
	private int boltLivingTime;
	/** Creates an effect only, does not hurt/kill entities */
	private final boolean effectOnly;
	/** The player that caused this bolt, if any */
	@Nullable
	private EntityPlayerMP caster;

	public EntityLightningBoltSwitchBow(World worldIn, double x, double y, double z,  boolean effectOnlyIn)
	{
		super(worldIn,x,y,z,true);
		this.func_70012_b(x, y, z, 0.0F, 0.0F);
		// Starting at 2 makes the first tick play the sounds, and the two ticks at states 1 and 0
		// apply the strike before any restart can happen.
		this.lightningState = 2;
		this.field_70264_a = this.field_70146_Z.nextLong();
		// Gives 1 to 3 extra flashes. Each restart spends one, and the bolt ends on the first drop
		// below 0 after this has reached 0.
		this.boltLivingTime = this.field_70146_Z.nextInt(3) + 1;
		this.effectOnly = effectOnlyIn;
		EnumDifficulty enumdifficulty = worldIn.func_175659_aa();

		// Only NORMAL and HARD call func_195053_a here, with four extra fires; on other
		// difficulties the constructor places no fire at all.
		if (enumdifficulty == EnumDifficulty.NORMAL || enumdifficulty == EnumDifficulty.HARD)
		{
			this.func_195053_a(4);
		}
	}
	
	@Override
	public void func_70071_h_()
	{
		if (this.lightningState == 2)
		{
			this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187754_de, SoundCategory.WEATHER, 10000.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.2F);
			this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2.0F, 0.5F + this.field_70146_Z.nextFloat() * 0.2F);
		}

		--this.lightningState;

		if (this.lightningState < 0)
		{
			if (this.boltLivingTime == 0)
			{
				this.func_70106_y();
			}
			else if (this.lightningState < -this.field_70146_Z.nextInt(10))
			{
				--this.boltLivingTime;
				// Set to 1 rather than 2, so a restart skips the sounds. The state check below
				// runs after this, so the restarted flash strikes in this same tick.
				this.lightningState = 1;
				this.field_70264_a = this.field_70146_Z.nextLong();
				this.func_195053_a(0);
			}
		}

		if (this.lightningState >= 0)
		{
			if (this.field_70170_p.field_72995_K)
			{
				this.field_70170_p.func_175702_c(2);
			}
			else if (!this.effectOnly)
			{
				// The box reaches 3 blocks out horizontally and spans from 3 below to 9 above the
				// bolt's position.
				List<Entity> list = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 6.0D + 3.0D, this.field_70161_v + 3.0D));
				for (int i = 0; i < list.size(); ++i)
				{
					Entity entity = list.get(i);
					// A true result from the Forge event skips only this entity; the rest of the
					// list is still struck.
					if(ForgeEventFactory.onEntityStruckByLightning(entity, this)) continue;
					entity.func_70077_a(this);
				}

				if (this.caster != null)
				{
					CriteriaTriggers.field_204812_E.func_204814_a(this.caster, list);
				}
			}
			
		}
	}

	/**
	 * Fire is placed only when effectOnly is false, field_72995_K is false, doFireTick is on and
	 * spawnFirewithLightning is set. The central block also needs the func_205050_e check with 10,
	 * which the extra spots skip.
	 */
	private void func_195053_a(int extraFires)
	{
		if (!this.effectOnly && !this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_82766_b("doFireTick"))
		{
			IBlockState iblockstate = Blocks.field_150480_ab.func_176223_P();
			BlockPos blockpos = new BlockPos(this);
			if (this.field_70170_p.func_205050_e(blockpos, 10) && this.field_70170_p.func_175623_d(blockpos) && iblockstate.func_196955_c(this.field_70170_p, blockpos) && SwitchBowConfig.spawnFirewithLightning.isData())
			{
				this.field_70170_p.func_175656_a(blockpos, iblockstate);
			}

			for (int i = 0; i < extraFires; ++i)
			{
				// Each extra spot takes an offset of -1, 0 or 1 on every axis, so it can repeat a
				// spot or land on the central block.
				BlockPos blockpos1 = blockpos.func_177982_a(this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1);
				if (this.field_70170_p.func_175623_d(blockpos1) && iblockstate.func_196955_c(this.field_70170_p, blockpos1) && SwitchBowConfig.spawnFirewithLightning.isData())
				{
					this.field_70170_p.func_175656_a(blockpos1, iblockstate);
				}
			}
		}
	}

}
