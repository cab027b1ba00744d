/*
 * Arrow entity that, when it hits the ground while field_72995_K is false, runs a growth pass over
 * two stacked 5 x 5 layers next to the struck block. Whenever any block qualifies, the arrow is
 * marked as not pickable. spawnbonemeal counts these passes up to four; each later ground hit
 * calls func_70106_y, but only if some earlier pass found a qualifying block. Both fields are
 * written to and read from NBT, so the count and flag persist with the entity. A hit on a living
 * entity adds nothing.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.BlockState;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowBoneAOE extends EntityArrowBase 
{
	/**
	 * Number of growth passes done so far; it stops rising at 4.
	 */
	private int spawnbonemeal=0;
	/**
	 * Set once any applyBonemeal call returns true; nothing here clears it.
	 */
	private boolean wasbonemeal=false;
	private double damagesetter=ArrowConfig.DamageArrowBoneAOE.getDoub();

	/**
	 * Like every constructor here, it ignores its packet or type argument and uses
	 * EntityInit.TypeEntityArrowBoneAOE.
	 */
	public EntityArrowBoneAOE(FMLPlayMessages.SpawnEntity packet, World worldIn)
	{
		super(EntityInit.TypeEntityArrowBoneAOE, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBoneAOE(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) 
	{
		super(EntityInit.TypeEntityArrowBoneAOE, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBoneAOE(World worldIn, double x, double y, double z) 
	{
		super(EntityInit.TypeEntityArrowBoneAOE, worldIn, x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBoneAOE(World worldIn, LivingEntity shooter) 
	{
		super(EntityInit.TypeEntityArrowBoneAOE, worldIn, shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() 
	{
		return new ItemStack(ItemInit.ArrowBoneAOE);
	}
	
	protected void func_184548_a(LivingEntity living) 
	{
		if(!living.field_70170_p.field_72995_K) 
		{
			
		}
	}
	
	@Override
	protected void arrowHitGround(BlockPos blockpos) 
	{
		if(!this.field_70170_p.field_72995_K) 
		{
			// Offset by (0, -1, 0) before the grid is built.
			BlockPos pos = blockpos.func_177982_a(0, -1, 0);

			// Ground hits one to four each run a pass while the counter goes from 0 to 4. The
			// fifth hit finds 4 and only then checks wasbonemeal; if no pass ever qualified, later
			// hits do nothing.
			if(spawnbonemeal<4) 
			{
				aoeBonemeal(pos);
				spawnbonemeal++;
			}else if(wasbonemeal) 
			{
				func_70106_y();
			}
		}
	}
    /**
     * Returns true whenever the block there is IGrowable and func_176473_a accepts it, on either
     * side, even when func_180670_a then declines or the world is not a ServerWorld. Only the
     * server path reaches func_176474_b.
     */
    public static boolean applyBonemeal(World world, BlockPos pos) 
    {
        BlockState blockState = world.func_180495_p(pos.func_177984_a());

        if (blockState.func_177230_c() instanceof IGrowable) 
        {
            IGrowable growable = (IGrowable)blockState.func_177230_c();

            if(growable.func_176473_a(world, pos.func_177984_a(), blockState, world.field_72995_K)) 
            {
                if (!world.field_72995_K) 
                {
                    if (growable.func_180670_a(world, world.field_73012_v, pos.func_177984_a(), blockState)&&world instanceof ServerWorld) 
                    {
                    	growable.func_176474_b(world, world.field_73012_v, pos.func_177984_a(), blockState);
                    }
                }
                
                return true;
            }
        }
        
        return false;
    }
	private void aoeBonemeal(BlockPos pos) 
	{
		// Moves to the corner so that i and p over 0..4 cover offsets -2..+2. For example,
		// blockpos (0, 64, 0) gives pos (0, 63, 0), then (-2, 63, -2), and this layer spans x and
		// z from -2 to 2 at y 63.
		pos=pos.func_177982_a(-2,0,-2);
		for(int i =0;i<5;i++) 
		{
			for(int p=0;p<5;p++) 
			{
				if(applyBonemeal(field_70170_p,pos.func_177982_a(i,0,p))) 
				{
					wasbonemeal=true;
					// Pickup is disallowed on the first success and is not set back here.
					this.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				}
			}
		}
		// The second layer sits one higher (y 64 in that example), so each pass probes 50 cells.
		pos=pos.func_177982_a(0,1,0);
		for(int i =0;i<5;i++) 
		{
			for(int p=0;p<5;p++) 
			{
				if(applyBonemeal(field_70170_p,pos.func_177982_a(i,0,p))) 
				{
					wasbonemeal=true;
					this.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				}
			}
		}
	}
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
		super.func_213281_b(compound);
    	// Key names must match those read back in func_70037_a.
    	compound.func_74768_a("spawnbonemeal", spawnbonemeal);
    	compound.func_74757_a("wasbonemeal", wasbonemeal);
	}
	@Override
	public void func_70037_a(CompoundNBT compound)
	{
		super.func_70037_a(compound);
    	spawnbonemeal = compound.func_74762_e("spawnbonemeal");
    	wasbonemeal = compound.func_74767_n("wasbonemeal");
	}
}
