/*
 * Defines an arrow that, whenever EntityArrowBase calls arrowHitGround, tries to apply an
 * IGrowable growth step to the block just below the given position or to the block at it. It only
 * does this where field_72995_K is false. Two fields, both saved to and loaded from NBT, track the
 * progress: spawnbonemeal counts attempts up to four, and wasbonemeal records whether any attempt
 * found a growable block. A success also sets pickup to DISALLOWED, and once the attempts are used
 * up a successful arrow calls func_70106_y. applyBonemeal is static and works on any world and
 * position.
 */
package de.Zaldalor.switchbow.entity.arrow;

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
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowBone extends EntityArrowBase
{
	/**
	 * Counts arrowHitGround calls spent trying to grow; it stops rising at 4.
	 */
	private int spawnbonemeal = 0;
	/**
	 * Becomes true after any successful attempt and is never reset. If it stays false, the arrow
	 * is left as it is after its four attempts.
	 */
	private boolean wasbonemeal = false;
	
	private double damagesetter = ArrowConfig.DamageArrowBone.getDoub();

	
    public EntityArrowBone(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowBone, worldIn);
		this.func_70239_b(damagesetter);
    }
	public EntityArrowBone(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowBone, worldIn);
		this.func_70239_b(damagesetter);
	}


    public EntityArrowBone(World worldIn, double x, double y, double z)
    {
        super(EntityInit.TypeEntityArrowBone, worldIn, x, y, z);
        this.func_70239_b(damagesetter);
    }

    public EntityArrowBone(World worldIn, LivingEntity shooter)
    {
        super(EntityInit.TypeEntityArrowBone, worldIn, shooter);
        this.func_70239_b(damagesetter);
    }
    
    

    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowBone);
    }


    protected void func_184548_a(LivingEntity living)
    {
        if (!living.field_70170_p.field_72995_K)
        {
        }
    }

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		// pos is blockpos offset by (0,-1,0). The later pos.func_177982_a(0,1,0) gives back
		// blockpos itself, so the block underneath is tried first.
		BlockPos pos = blockpos.func_177982_a(0,-1,0);

		if (!this.field_70170_p.field_72995_K) {
            // try the block below first, then the block the arrow is stuck in, for a few ticks
            if(spawnbonemeal < 4) {
                if(applyBonemeal(field_70170_p, pos)) {
                    wasbonemeal = true;
                    this.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                }else if(applyBonemeal(field_70170_p, pos.func_177982_a(0,1,0))) {
                    wasbonemeal = true;
                    this.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                }
                // Every attempt is counted, whether or not it succeeds. A success on the first
                // call still leaves three more calls, and each of them can grow the block again.
                spawnbonemeal++;
            }else if(wasbonemeal) {
                this.func_70106_y();
            }
        }
	}
	
    
    /**
     * Returns true when the block at pos is IGrowable and its func_176473_a check passes, even if
     * func_176474_b never runs. func_176474_b is called with the world's random only when
     * field_72995_K is false and func_180670_a also passes.
     */
    public static boolean applyBonemeal(World world, BlockPos pos)
    {
        BlockState blockstate = world.func_180495_p(pos);
        if (blockstate.func_177230_c() instanceof IGrowable)
        {
            IGrowable igrowable = (IGrowable)blockstate.func_177230_c();
            if (igrowable.func_176473_a(world, pos, blockstate, world.field_72995_K))
            {
                if (!world.field_72995_K)
                {
                    if (igrowable.func_180670_a(world, world.field_73012_v, pos, blockstate))
                    {
                        igrowable.func_176474_b(world, world.field_73012_v, pos, blockstate);
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Both counters are saved so that a reloaded arrow keeps its attempt count and does not start
     * four fresh tries.
     */
    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        compound.func_74768_a("spawnbonemeal", this.spawnbonemeal);
        compound.func_74757_a("wasbonemeal", this.wasbonemeal);
    }

    /**
     * The keys must match the ones written in func_213281_b.
     */
    @Override
    public void func_70037_a(CompoundNBT compound)
    {
        super.func_70037_a(compound);
        this.spawnbonemeal = compound.func_74762_e("spawnbonemeal");
        this.wasbonemeal = compound.func_74767_n("wasbonemeal");
    }
}
