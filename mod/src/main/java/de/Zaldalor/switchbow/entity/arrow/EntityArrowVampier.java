/*
 * Defines an arrow entity that, on hitting a living target, works out an amount from its speed and
 * func_70242_d value and passes half of it to func_70691_i on the shooter, if the shooter is a
 * LivingEntity; ground hits do nothing.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowVampier extends EntityArrowBase {

	private double damagesetter = ArrowConfig.DamageArrowVampier.getDoub();

	public EntityArrowVampier(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowVampier, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowVampier(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowVampier, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowVampier(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowVampier, worldIn,x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowVampier(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowVampier, worldIn,shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowVampier);
	}

	protected void func_184548_a(LivingEntity living) {
		// heal the shooter by half of the damage dealt
		if (!living.field_70170_p.field_72995_K) {
			// Speed is the length of the func_213322_ci vector.
			float f = MathHelper
					.func_76133_a(this.func_213322_ci().field_72450_a * this.func_213322_ci().field_72450_a
							+ this.func_213322_ci().field_72448_b * this.func_213322_ci().field_72448_b
							+ this.func_213322_ci().field_72449_c * this.func_213322_ci().field_72449_c);
			// Speed times func_70242_d, passed through func_76143_f: for example, speed 3 with 2.0
			// gives 6.
			int i = MathHelper.func_76143_f((double) f * this.func_70242_d());
			if (this.func_70241_g()) {
				// Adds a random bonus below i / 2 + 2; with i = 6 that is 0 to 4. Integer division
				// then halves the total, so 7 gives 3.
				i += this.field_70146_Z.nextInt(i / 2 + 2);
			}
			// getShootingEntity is called twice, and func_70691_i is reached only when its result
			// is a LivingEntity.
			if (this.getShootingEntity() instanceof LivingEntity) {
				((LivingEntity) this.getShootingEntity()).func_70691_i(i / 2);
			}
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {}

}
