/*
 * An arrow tied to the ArrowBone item that, when grounded on the server, tries bone meal on the
 * block at its stored coordinates and then on the one above. It makes at most four such tries,
 * counted in spawnbonemeal. Once any try succeeds, wasbonemeal is set and pickup is disallowed,
 * and the first call after the tries run out calls func_70106_y. Both counters are saved and
 * loaded with the entity's NBT.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityArrowBone extends EntityArrowBase{
	
	private int spawnbonemeal=0;
	private boolean wasbonemeal=false;
	
	public EntityArrowBone(World worldIn)
	{
		super(EntityInit.TypeEntityArrowBone,worldIn);
	}

	public EntityArrowBone(World worldIn, double x, double y, double z)
	{
		super(EntityInit.TypeEntityArrowBone,worldIn,x,y,z);
	}

	public EntityArrowBone(World worldIn, EntityLivingBase shooter)
	{
		super(EntityInit.TypeEntityArrowBone,worldIn,shooter);
	}
	
	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowBone);
	}
	
	protected void func_184548_a(EntityLivingBase living) {
		if(!living.field_70170_p.field_72995_K) {
		}
	}
	
	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		if(!field_70170_p.field_72995_K) {
			// For example, calls one to four each make a try. On the fifth call the arrow reaches
			// func_70106_y if wasbonemeal is true; otherwise it stays with its pickup status left
			// unchanged.
			if(spawnbonemeal < 4) {
				if(applyBonemeal(field_70170_p, new BlockPos(field_145791_d,field_145792_e,field_145789_f))) {
					wasbonemeal=true;
					field_70251_a=EntityArrow.PickupStatus.DISALLOWED;
				}else if(applyBonemeal(field_70170_p, new BlockPos(field_145791_d,field_145792_e + 1,field_145789_f))) {
					wasbonemeal=true;
					field_70251_a=EntityArrow.PickupStatus.DISALLOWED;
				}
				spawnbonemeal++;
			}else if(wasbonemeal) { func_70106_y(); }
		}
	}
	
	/**
     * Applies bone meal to the input block.
     */
    public static boolean applyBonemeal(World world,BlockPos pos)
    {
        IBlockState iblockstate = world.func_180495_p(pos);

        if (iblockstate.func_177230_c() instanceof IGrowable)
        {
            IGrowable igrowable = (IGrowable)iblockstate.func_177230_c();

            // The result depends on this check alone. True is returned even on the client, or when
            // func_180670_a then declines, so a caller counts such a try as a success.
            if (igrowable.func_176473_a(world, pos, iblockstate, world.field_72995_K))
            {
                if (!world.field_72995_K)
                {
                    if (igrowable.func_180670_a(world, world.field_73012_v, pos, iblockstate))
                    {
                        igrowable.func_176474_b(world, world.field_73012_v, pos, iblockstate);
                    }
                }

                return true;
            }
        }

        return false;
    }
	
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		
		// These keys must match the ones read below. A missing key reads back as 0 or false, which
		// restarts the try count.
		compound.func_74768_a("spawnbonemeal", spawnbonemeal);
		compound.func_74757_a("wasbonemeal", wasbonemeal);
	}
	
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);

		spawnbonemeal=compound.func_74762_e("spawnbonemeal");
		wasbonemeal=compound.func_74767_n("wasbonemeal");
		
	}
}
