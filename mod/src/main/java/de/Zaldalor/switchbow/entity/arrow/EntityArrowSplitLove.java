/*
 * An arrow that, on hitting a living entity or the ground, runs AOEEffekt at the impact point.
 * AOEEffekt picks up to six nearby living entities and applies love effects to them. On the server
 * it also broadcasts heart and splitting particle packets to every client, then calls
 * func_70106_y. func_213868_a handles entity hits: living targets reach AOEEffekt through
 * func_184548_a at the target's position. arrowHitGround uses the arrow's own position instead.
 * particleOnFlyArrow adds trail particles.
 */
package de.Zaldalor.switchbow.entity.arrow;

import com.google.common.collect.Lists;

import de.Zaldalor.switchbow.EffectInit;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleHeartPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSplitLove extends EntityArrowBase {
	public EntityArrowSplitLove(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowSplitLove, worldIn);
	}

	public EntityArrowSplitLove(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowSplitLove, worldIn);
	}

	public EntityArrowSplitLove(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowSplitLove, worldIn, x, y, z);
	}

	public EntityArrowSplitLove(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowSplitLove, worldIn, shooter);
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		Entity entity = result.func_216348_a();
		float f = (float) this.func_213322_ci().func_72433_c();
		int i = MathHelper.func_76143_f(Math.max(f * this.func_70242_d(), 0.0D));
		if (this.func_213874_s() > 0) {
			if (this.field_213878_az == null) {
				this.field_213878_az = new IntOpenHashSet(5);
			}

			if (this.field_213875_aA == null) {
				this.field_213875_aA = Lists.newArrayListWithCapacity(5);
			}

			// The set holds distinct entity ids, so hitting the same entity again does not grow
			// it. With func_213874_s()=2, the set reaches 3 ids and the next hit on a new entity
			// ends the arrow here.
			if (this.field_213878_az.size() >= this.func_213874_s() + 1) {
				this.func_70106_y();
				return;
			}

			this.field_213878_az.add(entity.func_145782_y());
		}

		if (this.func_70241_g()) {
			i += this.field_70146_Z.nextInt(i / 2 + 2);
		}

		Entity entity1 = this.func_212360_k();
		int j = entity.func_223314_ad();
		if (this.func_70027_ad() && !(entity instanceof EndermanEntity)) {
			entity.func_70015_d(5);
		}

		if (entity instanceof LivingEntity) {
			LivingEntity livingentity = (LivingEntity) entity;
			// This runs on the server only and only when func_213874_s() is not positive, adding
			// one to the target's func_85035_bI count.
			if (!this.field_70170_p.field_72995_K && this.func_213874_s() <= 0) {
				livingentity.func_85034_r(livingentity.func_85035_bI() + 1);
			}

			if (this.field_70256_ap > 0) {
				// Only the horizontal part of the motion is kept. It is normalised and scaled by
				// field_70256_ap*0.6, so a value of 2 gives a push of length 1.2, plus 0.1 upward.
				// The check on the next line skips purely vertical motion.
				Vec3d vec3d = this.func_213322_ci().func_216372_d(1.0D, 0.0D, 1.0D).func_72432_b()
						.func_186678_a((double) this.field_70256_ap * 0.6D);
				if (vec3d.func_189985_c() > 0.0D) {
					livingentity.func_70024_g(vec3d.field_72450_a, 0.1D, vec3d.field_72449_c);
				}
			}

			if (!this.field_70170_p.field_72995_K && entity1 instanceof LivingEntity) {
				EnchantmentHelper.func_151384_a(livingentity, entity1);
				EnchantmentHelper.func_151385_b((LivingEntity) entity1, livingentity);
			}

			// This is where the love area effect fires for entity hits, centred on the target's
			// position rather than the arrow's.
			this.func_184548_a(livingentity);
			// The packet goes to the shooter only when the target is another player, not the
			// shooter itself.
			if (entity1 != null && livingentity != entity1 && livingentity instanceof PlayerEntity
					&& entity1 instanceof ServerPlayerEntity) {
				((ServerPlayerEntity) entity1).field_71135_a
						.func_147359_a(new SChangeGameStatePacket(6, 0.0F));
			}

			if (!entity.func_70089_S() && this.field_213875_aA != null) {
				this.field_213875_aA.add(livingentity);
			}

			if (!this.field_70170_p.field_72995_K && entity1 instanceof ServerPlayerEntity) {
				ServerPlayerEntity serverplayerentity = (ServerPlayerEntity) entity1;
				// With a tracked list, the trigger gets the whole list and its size. Otherwise a
				// single target that failed func_70089_S is reported with 0.
				if (this.field_213875_aA != null && this.func_213873_r()) {
					CriteriaTriggers.field_215100_G.func_215105_a(serverplayerentity, this.field_213875_aA,
							this.field_213875_aA.size());
				} else if (!entity.func_70089_S() && this.func_213873_r()) {
					CriteriaTriggers.field_215100_G.func_215105_a(serverplayerentity, Arrays.asList(entity), 0);
				}
			}

			// The pitch is 1.2 divided by a value in [0.9, 1.1), giving about 1.09 to 1.33.
			this.func_184185_a(this.func_213867_k(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
			if (this.func_213874_s() <= 0 && !(entity instanceof EndermanEntity)) {
				this.func_70106_y();
			}
		} else {
			// For non-living targets the motion is reversed at a tenth of its size and both yaw
			// fields turn by 180. Once the squared speed drops below 1e-7 on the server, the arrow
			// drops its item if pickup is ALLOWED and then ends.
			entity.func_223308_g(j);
			this.func_213317_d(this.func_213322_ci().func_186678_a(-0.1D));
			this.field_70177_z += 180.0F;
			this.field_70126_B += 180.0F;
			this.field_70257_an = 0;
			if (!this.field_70170_p.field_72995_K && this.func_213322_ci().func_189985_c() < 1.0E-7D) {
				if (this.field_70251_a == PickupStatus.ALLOWED) {
					this.func_70099_a(this.func_184550_j(), 0.1F);
				}

				this.func_70106_y();
			}
		}
	}

	protected void func_184548_a(LivingEntity mob) {
		AOEEffekt(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v);
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		AOEEffekt(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	@Override
	protected void particleOnFlyArrow() {
		// Four particles per call. Each lands within ±func_213311_cf() of the arrow horizontally
		// and between 0.5 and 0.5+func_213302_cg() above it, drifting with small Gaussian
		// velocities (σ 0.02).
		for (int k = 0; k < 4; ++k) {
			double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
			double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
			double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
			this.field_70170_p
					.func_195594_a(ParticleTypes.field_197633_z,
							this.field_70165_t
									+ this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F
									- this.func_213311_cf(),
							this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(),
							this.field_70161_v
									+ this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F
									- this.func_213311_cf(),
							d0, d1, d2);
		}
	}

	// Puts up to maxCount nearby adult animals in love mode and gives players and other mobs (except villagers) the love effect.
	private void AOEEffekt(double posx, double posy, double posz) {
		// The search box spans 3.4 on x and z (±1.7) and runs from 1 below to 1.5 above the point.
		// sec is 110 ticks of the effect, 5.5 seconds.
		double Umkreis = 1.7D;
		int Count = 0;
		final int maxCount = 6;
		int sec = 110;
		List<LivingEntity> Mobliste = field_70170_p.func_217357_a(LivingEntity.class,
				new AxisAlignedBB(posx - Umkreis, posy - 1, posz - Umkreis, posx + Umkreis, posy + 1.5D,
						posz + Umkreis));
		List<LivingEntity> Effektlist = field_70170_p.func_217357_a(LivingEntity.class,
				new AxisAlignedBB(0, 0, 0, 0, 0, 0));
		// Effektlist starts empty here and collects the chosen targets from Mobliste in list
		// order.
		Effektlist.clear();
		if (Mobliste.size() > 0) {
			// The loop stops once Count reaches 6. Children and animals whose func_70874_b() is
			// 4000 or more are skipped without counting. Every other non-villager entity counts,
			// so with eight eligible entities only the first six are affected.
			for (int first = 0; first < Mobliste.size() && Count != maxCount && Count < maxCount; first++) {
				if (Mobliste.get(first) instanceof AnimalEntity) {
					AnimalEntity animal = (AnimalEntity) Mobliste.get(first);
					if (!animal.func_70631_g_() && animal.func_70874_b() < 4000) {
						Effektlist.add(Mobliste.get(first));
						Count++;
					}
				} else if (Mobliste.get(first) instanceof PlayerEntity) {
					Effektlist.add(Mobliste.get(first));
					Count++;
				} else if (Mobliste.get(first) instanceof LivingEntity
						&& !(Mobliste.get(first) instanceof VillagerEntity)) {
					Effektlist.add(Mobliste.get(first));
					Count++;
				}
			}

			// Animals are tested again before func_70873_a(0) and func_146082_f(null). Players and
			// other mobs get EffectLove at amplifier 0.
			for (int a = 0; a < Effektlist.size(); a++) {
				if (Effektlist.get(a) instanceof AnimalEntity) {
					AnimalEntity Adult = (AnimalEntity) Effektlist.get(a);
					if (!Adult.func_70631_g_() && Adult.func_70874_b() < 4000) {
						Adult.func_70873_a(0);
						Adult.func_146082_f((PlayerEntity) null);
					}
				} else if (Effektlist.get(a) instanceof PlayerEntity) {
					PlayerEntity pl = (PlayerEntity) Effektlist.get(a);
					pl.func_195064_c(new EffectInstance(EffectInit.EffectLove, sec, 0, true, true));
				} else if (Effektlist.get(a) instanceof LivingEntity
						&& !(Effektlist.get(a) instanceof VillagerEntity)) {
					LivingEntity mob = Effektlist.get(a);
					mob.func_195064_c(new EffectInstance(EffectInit.EffectLove, sec, 0, true, true));
				}
			}
		}

		// This happens on the server only. Per call it sends 2×9=18 heart packets and 10×9=90
		// splitting packets over a 3×3 grid at offsets −1..+1 on x and z. Each packet lowers y by
		// 0.2, so particles sit 0.3 above posy.
		if (!this.field_70170_p.field_72995_K) {
			for (int x = 0; x < 2; x++) {
				SpawnHeart(this.field_70170_p, posx, posy + 0.5, posz);
				SpawnHeart(this.field_70170_p, posx - 1, posy + 0.5, posz - 1);
				SpawnHeart(this.field_70170_p, posx, posy + 0.5, posz - 1);
				SpawnHeart(this.field_70170_p, posx + 1, posy + 0.5, posz - 1);
				SpawnHeart(this.field_70170_p, posx - 1, posy + 0.5, posz);
				SpawnHeart(this.field_70170_p, posx + 1, posy + 0.5, posz);
				SpawnHeart(this.field_70170_p, posx - 1, posy + 0.5, posz + 1);
				SpawnHeart(this.field_70170_p, posx, posy + 0.5, posz + 1);
				SpawnHeart(this.field_70170_p, posx + 1, posy + 0.5, posz + 1);
			}
			for (int x = 0; x < 10; x++) {
				Spawn(this.field_70170_p, posx, posy + 0.5, posz);
				Spawn(this.field_70170_p, posx - 1, posy + 0.5, posz - 1);
				Spawn(this.field_70170_p, posx, posy + 0.5, posz - 1);
				Spawn(this.field_70170_p, posx + 1, posy + 0.5, posz - 1);
				Spawn(this.field_70170_p, posx - 1, posy + 0.5, posz);
				Spawn(this.field_70170_p, posx + 1, posy + 0.5, posz);
				Spawn(this.field_70170_p, posx - 1, posy + 0.5, posz + 1);
				Spawn(this.field_70170_p, posx, posy + 0.5, posz + 1);
				Spawn(this.field_70170_p, posx + 1, posy + 0.5, posz + 1);
			}
		}
		// The arrow ends here whether the hit came from an entity or the ground.
		this.func_70106_y();
	}

	private void SpawnHeart(World worldObj, double posX, double posY, double posZ) {
		// Each motion component is random in [0, 0.02), so the drift only ever goes toward
		// positive x, y and z.
		double motionX = this.field_70146_Z.nextDouble() * 0.02D;
		double motionY = this.field_70146_Z.nextDouble() * 0.02D;
		double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
		Initial.network.send(PacketDistributor.ALL.noArg(),
				new ParticleHeartPacket(posX, posY - 0.2D, posZ, motionX, motionY, motionZ));
	}

	private void Spawn(World worldObj, double posX, double posY, double posZ) {
		double motionX = this.field_70146_Z.nextDouble() * 0.02D;
		double motionY = this.field_70146_Z.nextDouble() * 0.02D;
		double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
		Initial.network.send(PacketDistributor.ALL.noArg(),
				new ParticleSplittingPacket(posX, posY - 0.2D, posZ, motionX, motionY, motionZ));
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowSplitLove);
	}
}
