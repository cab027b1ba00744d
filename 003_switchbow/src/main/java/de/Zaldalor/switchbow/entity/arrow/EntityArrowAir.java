/*
 * An arrow tied to the ArrowAir item. When it hits a living target and field_72995_K is false, it
 * applies MobEffects.field_188424_y; hitting a block adds nothing.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityArrowAir extends EntityArrowBase{
	
	public EntityArrowAir(World worldIn)
	{
		super(EntityInit.TypeEntityArrowAir,worldIn);
	}

	public EntityArrowAir(World worldIn, double x, double y, double z)
	{
		super(EntityInit.TypeEntityArrowAir,worldIn,x,y,z);
	}

	public EntityArrowAir(World worldIn, EntityLivingBase shooter)
	{
		super(EntityInit.TypeEntityArrowAir,worldIn,shooter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowAir);
	}
	
	/**
	 * Add Potion Effect Levitation
	 */
	protected void func_184548_a(EntityLivingBase living) {
		if(!living.field_70170_p.field_72995_K) {
			// 4*20 is 80 ticks, four seconds at 20 ticks per second. Amplifier 1 is the second
			// level, and the two true flags make the effect ambient with particles shown.
			living.func_195064_c(new PotionEffect(MobEffects.field_188424_y,4*20,1,true,true));
		}
	}
	
	@Override
	protected void arrowHitGround(BlockPos blockpos) {}

}
