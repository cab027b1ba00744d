/*
 * An arrow entity whose entity-hit handler func_213868_a tracks pierced targets and applies
 * knockback, enchantment hooks and advancement triggers. It then passes a living target to
 * func_184548_a, which calls func_70873_a(0) and func_146082_f(null) on an animal, drops an
 * ArrowLove item, or applies EffectInit.EffectLove. That method always calls func_70106_y on the
 * arrow. A target that is not living makes the arrow turn back at a tenth of its speed instead.
 */
package de.Zaldalor.switchbow.entity.arrow;

import com.google.common.collect.Lists;

import de.Zaldalor.switchbow.EffectInit;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Arrays;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowLove extends EntityArrowBase {

	public EntityArrowLove(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowLove, worldIn);
	}

	public EntityArrowLove(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowLove, worldIn);
	}

	public EntityArrowLove(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowLove, worldIn, x, y, z);
	}

	public EntityArrowLove(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowLove, worldIn, shooter);
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		Entity entity = result.func_216348_a();
		float speed = (float) func_213322_ci().func_72433_c();
		int i = MathHelper.func_76143_f(Math.max((double) speed * func_70242_d(), 0.0D));
		// With func_213874_s() at 2, the first three distinct targets are added, since set sizes
		// 0, 1 and 2 are below 3. The fourth finds size 3 and removes the arrow without any
		// effect. Repeated IDs do not grow the set.
		if (this.func_213874_s() > 0) {
			if (this.field_213878_az == null) {
				this.field_213878_az = new IntOpenHashSet(5);
			}
			if (this.field_213875_aA == null) {
				this.field_213875_aA = Lists.newArrayListWithCapacity(5);
			}
			if (this.field_213878_az.size() >= this.func_213874_s() + 1) {
				func_70106_y();
				return;
			}
			this.field_213878_az.add(entity.func_145782_y());
		}
		if (func_70241_g()) {
			i += this.field_70146_Z.nextInt(i / 2 + 2);
		}
		Entity shooter = func_212360_k();
		// Saved so a non-living target gets its fire timer restored below.
		int fireTimer = entity.func_223314_ad();
		if (func_70027_ad() && !(entity instanceof EndermanEntity)) {
			entity.func_70015_d(5);
		}
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entity;
			// The target's counter goes up by one only on the side whose field_72995_K is false,
			// and only for a non-piercing arrow.
			if (!this.field_70170_p.field_72995_K && this.func_213874_s() <= 0) {
				livingEntity.func_85034_r(livingEntity.func_85035_bI() + 1);
			}
			if (this.field_70256_ap > 0) {
				// The push uses the horizontal direction only, normalized and scaled by
				// field_70256_ap × 0.6, so a value of 2 gives a push of length 1.2 plus 0.1
				// upward. A vertical shot gives a zero push and is skipped.
				Vec3d push = func_213322_ci().func_216372_d(1.0D, 0.0D, 1.0D).func_72432_b()
						.func_186678_a((double) this.field_70256_ap * 0.6D);
				if (push.func_189985_c() > 0.0D) {
					livingEntity.func_70024_g(push.field_72450_a, 0.1D, push.field_72449_c);
				}
			}
			if (!this.field_70170_p.field_72995_K && shooter instanceof LivingEntity) {
				EnchantmentHelper.func_151384_a(livingEntity, shooter);
				EnchantmentHelper.func_151385_b((LivingEntity) shooter, livingEntity);
			}
			// func_184548_a ends with func_70106_y for every kind of target, so the steps after it
			// run on an arrow already passed to that call.
			func_184548_a(livingEntity);
			if (shooter != null && livingEntity != shooter) {
				// Only a player target hit by a different server-player shooter sends that shooter
				// SChangeGameStatePacket(6, 0.0F).
				if (livingEntity instanceof PlayerEntity && shooter instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) shooter).field_71135_a
							.func_147359_a(new SChangeGameStatePacket(6, 0.0F));
				}
			}
			if (!entity.func_70089_S()) {
				if (this.field_213875_aA != null) {
					this.field_213875_aA.add(livingEntity);
				}
			}
			if (!this.field_70170_p.field_72995_K) {
				if (shooter instanceof ServerPlayerEntity) {
					ServerPlayerEntity serverPlayer = (ServerPlayerEntity) shooter;
					// A piercing arrow reports the collected list and its size; otherwise a single
					// dead target is reported with 0. Both cases require func_213873_r().
					if (this.field_213875_aA != null && func_213873_r()) {
						CriteriaTriggers.field_215100_G.func_215105_a(serverPlayer, this.field_213875_aA,
								this.field_213875_aA.size());
					} else if (!entity.func_70089_S() && func_213873_r()) {
						CriteriaTriggers.field_215100_G.func_215105_a(serverPlayer,
								Arrays.asList(new Entity[] { entity }), 0);
					}
				}
			}
			func_184185_a(func_213867_k(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
			if (this.func_213874_s() <= 0 && !(entity instanceof EndermanEntity)) {
				func_70106_y();
			}
		} else {
			entity.func_223308_g(fireTimer);
			// Motion is reversed and cut to a tenth, so (2, 0, -1) becomes (-0.2, 0, 0.1), and
			// field_70177_z and field_70126_B each gain 180.
			func_213317_d(func_213322_ci().func_186678_a(-0.1D));
			this.field_70177_z += 180.0F;
			this.field_70126_B += 180.0F;
			this.field_70257_an = 0;
			// Once func_189985_c() of the motion drops below 1.0E-7, the arrow is removed on the
			// field_72995_K-false side. Its item is dropped first only if pickup is ALLOWED.
			if (!this.field_70170_p.field_72995_K && func_213322_ci().func_189985_c() < 1.0E-7D) {
				if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
					func_70099_a(func_184550_j(), 0.1F);
				}
				func_70106_y();
			}
		}
	}

	protected void func_184548_a(LivingEntity living) {
		int duration = 110;
		if (!field_70170_p.field_72995_K) {
			if (living instanceof AnimalEntity) {
				AnimalEntity animal = (AnimalEntity) living;
				// An animal with func_70631_g_() true, or with func_70874_b() of 4000 or more (say
				// 5000), gets a new ArrowLove item dropped at its position instead.
				if (animal.func_70631_g_() || animal.func_70874_b() >= 4000) {
					field_70170_p.func_217376_c(new ItemEntity(field_70170_p, living.field_70165_t,
							living.field_70163_u, living.field_70161_v, new ItemStack(ItemInit.ArrowLove)));
				} else {
					animal.func_70873_a(0);
					animal.func_146082_f(null);
				}
			} else if (living instanceof PlayerEntity) {
				living.func_195064_c(new EffectInstance(EffectInit.EffectLove, duration, 0, true, true));
			} else if (living instanceof LivingEntity && !(living instanceof VillagerEntity)) {
				living.func_195064_c(new EffectInstance(EffectInit.EffectLove, duration, 0, true, true));
			}
		}
		func_70106_y();
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
	}

	@Override
	protected void particleOnFlyArrow() {
		// Each of the four particles lands at a random spot. Horizontally it is within
		// func_213311_cf() on either side; vertically it is 0.5 to 0.5 plus func_213302_cg()
		// above. Its Gaussian motion has a spread of 0.02.
		for (int k = 0; k < 4; ++k) {
			double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
			double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
			double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
			this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z,
					this.field_70165_t + this.field_70146_Z.nextFloat() * func_213311_cf() * 2.0F - func_213311_cf(),
					this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * func_213302_cg(),
					this.field_70161_v + this.field_70146_Z.nextFloat() * func_213311_cf() * 2.0F - func_213311_cf(),
					motionX, motionY, motionZ);
		}
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowLove);
	}

}
