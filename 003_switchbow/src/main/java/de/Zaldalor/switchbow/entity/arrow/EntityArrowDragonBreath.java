/*
 * Arrow entity that, when the world's field_72995_K flag is false, leaves an EntityAreaEffectCloud
 * carrying a PotionEffect of MobEffects.field_76433_i where it lands. func_184548_a places the
 * cloud at the struck living entity's coordinates, while arrowHitGround places it at the arrow's
 * own coordinates. Both paths configure the cloud with identical values, so a change to one should
 * be mirrored in the other. func_184550_j returns a new ItemInit.ArrowDragonBreath stack on each
 * call.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityArrowDragonBreath extends EntityArrowBase {
	public EntityArrowDragonBreath(World worldIn) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn);
	}

	public EntityArrowDragonBreath(World worldIn,double x, double y, double z) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn,x,y,z);
	}

	public EntityArrowDragonBreath(World worldIn,EntityLivingBase shooter) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn,shooter);
	}
	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowDragonBreath);
	}

	protected void func_184548_a(EntityLivingBase living) {
		// The check reads the struck entity's world rather than the arrow's; when field_72995_K is
		// true, nothing is created and the arrow is left as it is.
		if (!living.field_70170_p.field_72995_K) {
			EntityAreaEffectCloud entityareaeffectcloud = new EntityAreaEffectCloud(living.field_70170_p, living.field_70165_t, living.field_70163_u, living.field_70161_v);
			entityareaeffectcloud.func_184483_a(1.75f);
			entityareaeffectcloud.func_184486_b(250);
			// The value is derived from the cloud's own func_184490_j and func_184489_o results,
			// so it has to come after the two calls above. For example, if those returned 1.75 and
			// 250, the result would be (1.7 - 1.75) / 250 = -0.0002.
			entityareaeffectcloud.func_184487_c((1.7f - entityareaeffectcloud.func_184490_j()) / entityareaeffectcloud.func_184489_o());
			entityareaeffectcloud.func_184496_a(new PotionEffect(MobEffects.field_76433_i, 1, 1));
			this.field_70170_p.func_72838_d(entityareaeffectcloud);
		}
	}
	@Override
	protected void arrowHitGround(BlockPos blockpos){
		if (!this.field_70170_p.field_72995_K)
        {
            EntityAreaEffectCloud entityareaeffectcloud = new EntityAreaEffectCloud(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v);
            entityareaeffectcloud.func_184483_a(1.75f);
            entityareaeffectcloud.func_184486_b(250);
            entityareaeffectcloud.func_184487_c((1.7f - entityareaeffectcloud.func_184490_j()) / entityareaeffectcloud.func_184489_o());
            entityareaeffectcloud.func_184496_a(new PotionEffect(MobEffects.field_76433_i, 1, 1));
            this.field_70170_p.func_72838_d(entityareaeffectcloud);
            // Only the ground path calls func_70106_y; the entity-hit method above never calls it
            // itself.
            this.func_70106_y();
        }
	}
}
