/*
 * Arrow entity that spawns an EntityFire where it lands and then removes itself with func_70106_y.
 * When it strikes a living entity, the fire is placed at that entity's coordinates; when it hits
 * ground, the fire is placed at the arrow's own coordinates. Each constructor calls
 * func_70015_d(100) after super, so all three creation paths start in the same state.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityFire;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityArrowFire extends EntityArrowBase {
	public EntityArrowFire(World worldIn) {
		super(EntityInit.TypeEntityArrowFire, worldIn);
		this.func_70015_d(100);
	}

	public EntityArrowFire(World worldIn,double x, double y, double z) {
		super(EntityInit.TypeEntityArrowFire, worldIn,x,y,z);
		this.func_70015_d(100);
	}

	public EntityArrowFire(World worldIn,EntityLivingBase shooter) {
		super(EntityInit.TypeEntityArrowFire, worldIn,shooter);
		this.func_70015_d(100);
	}
	@Override
	protected ItemStack func_184550_j() {
		// A new ItemInit.ArrowFire stack is built on every call.
		return new ItemStack(ItemInit.ArrowFire);
	}
	
	protected void func_184548_a(EntityLivingBase living){
		field_70170_p.func_72838_d(new EntityFire(field_70170_p,living.field_70165_t,living.field_70163_u,living.field_70161_v));
		func_70106_y();
	}
	@Override
	protected void arrowHitGround(BlockPos blockpos){
		field_70170_p.func_72838_d(new EntityFire(field_70170_p,field_70165_t, field_70163_u, field_70161_v));
		func_70106_y();
	}
}
