/*
 * Implements a homing arrow with its own per-tick flight. Each tick it drops a tracked target that
 * fails func_70089_S, lets detectinAir scan nearby living entities and ender crystals to re-aim
 * at, ray-traces its path and handles impacts, then spawns particles and applies drag and gravity
 * before moving. The tick, the impact handler and the scan share hastarget and lasttarget: a set
 * hastarget stops scanning, and a block hit or a lost target clears it.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowoftheSearcher extends EntityArrowBase {
	/**
	 * While true, detectinAir skips its scan, so the arrow keeps the heading it was last aimed on.
	 */
	private boolean hastarget = false;
	/**
	 * The scan never picks this entity again, even after hastarget is cleared.
	 */
	private Entity lasttarget = null;
	private double damagesetter = ArrowConfig.DamageArrowoftheSearcher.getDoub();

	public EntityArrowoftheSearcher(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowoftheSearcher, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowoftheSearcher(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowoftheSearcher, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowoftheSearcher(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowoftheSearcher, worldIn, x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowoftheSearcher(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowoftheSearcher, worldIn, shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowoftheSearcher);
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {

	}

	protected void func_184548_a(LivingEntity living) {
	}

	@Override
	protected void func_184549_a(RayTraceResult raytraceResultIn) {
		// Entity hits go to func_213868_a; a result that is neither ENTITY nor BLOCK changes
		// nothing.
		RayTraceResult.Type raytraceresult$type = raytraceResultIn.func_216346_c();
		if (raytraceresult$type == RayTraceResult.Type.ENTITY) {
			this.func_213868_a((EntityRayTraceResult) raytraceResultIn);
		} else if (raytraceresult$type == RayTraceResult.Type.BLOCK) {
			// lasttarget is kept here, so the next search must pick a different entity.
			this.field_70257_an = 0;
			hastarget = false;
		}

	}

	@Override
	public void func_70071_h_() {
		// Calls func_70030_z on the parent instead of the parent's func_70071_h_, so the movement,
		// collision and rotation below are this class's own.
		super.func_70030_z();
		// Checking if really dead
		if (lasttarget == null || !lasttarget.func_70089_S()) {
			// When no entity is tracked (as after a load) or it no longer passes func_70089_S,
			// searching resumes.
			hastarget = false;
		}
		
		
		boolean flag = this.func_203047_q();
		// Read before detectinAir may re-aim: the collision segment uses this old velocity, while
		// the movement further down reads the velocity again.
		Vec3d vec3d = this.func_213322_ci();
		// Only while both previous angles are 0 are yaw and pitch derived from the velocity; the
		// 180/π factor turns radians into degrees.
		if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
			float f = MathHelper.func_76133_a(Entity.func_213296_b(vec3d));
			this.field_70177_z = (float) (MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (double) (180F / (float) Math.PI));
			this.field_70125_A = (float) (MathHelper.func_181159_b(vec3d.field_72448_b, (double) f) * (double) (180F / (float) Math.PI));
			this.field_70126_B = this.field_70177_z;
			this.field_70127_C = this.field_70125_A;
		}

		this.field_184552_b = 0;
		this.field_70257_an++;

		// Detecting the Enemy
		detectinAir();

		// The segment runs from the position to position plus one tick of velocity, cut short at
		// the block hit point unless that trace misses.
		Vec3d vec3d2 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d vec3d3 = vec3d2.func_178787_e(vec3d);
		RayTraceResult raytraceresult = this.field_70170_p.func_217299_a(new RayTraceContext(vec3d2, vec3d3,
				RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
		if (raytraceresult.func_216346_c() != RayTraceResult.Type.MISS) {
			vec3d3 = raytraceresult.func_216347_e();
		}

		// Repeats only while an entity was hit and func_213874_s() stays positive, so one tick can
		// strike several entities in turn.
		while (this.func_70089_S()) {
			EntityRayTraceResult entityraytraceresult = this.func_213866_a(vec3d2, vec3d3);
			if (entityraytraceresult != null) {
				raytraceresult = entityraytraceresult;
			}

			if (raytraceresult != null && raytraceresult.func_216346_c() == RayTraceResult.Type.ENTITY) {
				Entity entity = ((EntityRayTraceResult) raytraceresult).func_216348_a();
				Entity entity1 = this.func_212360_k();
				// A player hit by a player's arrow is dropped when the shooter's func_96122_a
				// check fails, which also ends the loop.
				if (entity instanceof PlayerEntity && entity1 instanceof PlayerEntity
						&& !((PlayerEntity) entity1).func_96122_a((PlayerEntity) entity)) {
					raytraceresult = null;
					entityraytraceresult = null;
				}
			}

			// Impact is handled only on a hit, when flag is false and the Forge impact event is
			// not canceled.
			if (raytraceresult != null && raytraceresult.func_216346_c() != RayTraceResult.Type.MISS && !flag && !ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
				this.func_184549_a(raytraceresult);
				this.field_70160_al = true;
			}

			if (entityraytraceresult == null || this.func_213874_s() <= 0) {
				break;
			}

			raytraceresult = null;
		}

		vec3d = this.func_213322_ci();
		double d3 = vec3d.field_72450_a;
		double d4 = vec3d.field_72448_b;
		double d0 = vec3d.field_72449_c;
		// Four particles sit at 0, 1/4, 1/2 and 3/4 of this tick's velocity, each moving against
		// it with 0.2 added upward.
		if (this.func_70241_g()) {
			for (int i = 0; i < 4; ++i) {
				this.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, this.field_70165_t + d3 * (double) i / 4.0D,
						this.field_70163_u + d4 * (double) i / 4.0D, this.field_70161_v + d0 * (double) i / 4.0D,
						-d3, -d4 + 0.2D, -d0);
			}
		}
		
		//add Particle
		particleOnFlyArrow();

		// The new position uses the velocity from before drag and gravity are applied below.
		double d5 = this.field_70165_t + d3;
		double d1 = this.field_70163_u + d4;
		double d2 = this.field_70161_v + d0;
		float f1 = MathHelper.func_76133_a(Entity.func_213296_b(vec3d));
		if (flag) {
			this.field_70177_z = (float) (MathHelper.func_181159_b(-d3, -d0) * (double) (180F / (float) Math.PI));
		} else {
			this.field_70177_z = (float) (MathHelper.func_181159_b(d3, d0) * (double) (180F / (float) Math.PI));
		}

		this.field_70125_A = (float) (MathHelper.func_181159_b(d4, (double) f1) * (double) (180F / (float) Math.PI));

		// Each previous angle moves by 360 until within 180 of the new one, so the 0.2 blend takes
		// the short way: previous yaw -170 against new 170 becomes 190, and the blend gives about
		// 186.
		while (this.field_70125_A - this.field_70127_C < -180.0F) {
			this.field_70127_C -= 360.0F;
		}

		while (this.field_70125_A - this.field_70127_C >= 180.0F) {
			this.field_70127_C += 360.0F;
		}

		while (this.field_70177_z - this.field_70126_B < -180.0F) {
			this.field_70126_B -= 360.0F;
		}

		while (this.field_70177_z - this.field_70126_B >= 180.0F) {
			this.field_70126_B += 360.0F;
		}

		this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);
		this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);
		// Per-tick velocity factor; in water it becomes func_203044_p() unless underwater is set.
		float f = 0.99F;
		if (this.func_70090_H()) {
			for (int j = 0; j < 4; ++j) {
				this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, d5 - d3 * 0.25D, d1 - d4 * 0.25D, d2 - d0 * 0.25D, d3,
						d4, d0);
			}

			if (!this.underwater) {
				f = this.func_203044_p();
			}
		}

		this.func_213317_d(vec3d.func_186678_a((double) f));
		// Gravity of 0.05 applies only when func_189652_ae() and flag are both false: vertical
		// speed 1.0 becomes 0.99, then 0.94.
		if (!this.func_189652_ae() && !flag) {
			Vec3d vec3d4 = this.func_213322_ci();
			this.func_213293_j(vec3d4.field_72450_a, vec3d4.field_72448_b - (double) 0.05F, vec3d4.field_72449_c);
		}

		this.func_70107_b(d5, d1, d2);
		this.func_145775_I();
	}

	@Override
	public void detectinAir() {
		if (this.field_70163_u < 0) { // Despawn if y < 0
			this.func_70106_y();
		}
		// The box reaches 3 blocks each way, a 6-block cube, and ender crystals are appended to
		// the living entities found.
		if (!hastarget) {
			double Umkreis= 3;

			//Searching for living entities
			List<Entity> Mobliste = this.field_70170_p.func_217357_a(LivingEntity.class,
					new AxisAlignedBB(this.field_70165_t - Umkreis, this.field_70163_u - Umkreis,
							this.field_70161_v - Umkreis, this.field_70165_t + Umkreis, this.field_70163_u + Umkreis, this.field_70161_v + Umkreis));
			
			//Searching for ender crystals
			Mobliste.addAll(this.field_70170_p.func_217357_a(EnderCrystalEntity.class,new AxisAlignedBB(this.field_70165_t - Umkreis, this.field_70163_u - Umkreis,
									this.field_70161_v - Umkreis, this.field_70165_t + Umkreis, this.field_70163_u + Umkreis, this.field_70161_v + Umkreis)
					));
			

			if(Mobliste.size() > 0) {
				// Every eligible entity re-aims the arrow, so when several qualify the last one in
				// the list sets the heading.
				for (int m = 0; m < Mobliste.size(); m++) {
					boolean mayTarget = true;
					Entity target = Mobliste.get(m);

					// Players for whom func_184812_l_ or func_175149_v is true are never targeted.
					if(target instanceof PlayerEntity) {
						PlayerEntity play = (PlayerEntity) target;
						if(play.func_184812_l_() || play.func_175149_v()) {
							mayTarget = false;
						}
					}

					//Checks if Target is Enderman
					if(target instanceof EndermanEntity) {
						mayTarget = false;
					}
					
					// Excluding lasttarget makes the arrow turn to another entity after its target
					// is lost or a block is hit.
					if (target != this.getShootingEntity() && target != lasttarget && mayTarget) {
						if (target.func_70089_S()) {

							// Aims at one third of the target's height above its box bottom,
							// lifted by 0.2F (widened to double) times the horizontal distance: 3
							// blocks along x gives d3 = 3 and 0.6 extra.
							final double d0 = target.field_70165_t - this.field_70165_t;
							final double d1 = target.func_174813_aQ().field_72338_b + (double) (target.func_213302_cg()/ 3.0F)
									- this.field_70163_u;
							final double d2 = target.field_70161_v - this.field_70161_v;
							final double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d2 * d2);
							this.func_70186_c(d0, d1 + d3 * (double) 0.20000000298023224F, d2, 1.6F, 2.0F);

							this.hastarget = true;
							this.lasttarget = target;
						}
					}
				}
			}



		}

	}

	@Override
	protected void particleOnFlyArrow() {

		// Three identical calls each spawn a particle a quarter velocity step behind, 0.5 lower,
		// moved randomly by -0.3 to under 0.3 on x and z.
		this.field_70170_p.func_195594_a(ParticleTypes.field_197599_J, this.field_70165_t - this.func_213322_ci().field_72450_a * 0.25 + field_70146_Z.nextDouble() * 0.6 - 0.3,
				this.field_70163_u - this.func_213322_ci().field_72448_b * 0.25 -0.5,
				this.field_70161_v - this.func_213322_ci().field_72449_c * 0.25 + field_70146_Z.nextDouble() * 0.6 - 0.3,
				this.func_213322_ci().field_72450_a, this.func_213322_ci().field_72448_b, this.func_213322_ci().field_72449_c);

		this.field_70170_p.func_195594_a(ParticleTypes.field_197599_J, this.field_70165_t - this.func_213322_ci().field_72450_a * 0.25 + field_70146_Z.nextDouble() * 0.6 - 0.3,
				this.field_70163_u - this.func_213322_ci().field_72448_b * 0.25 -0.5,
				this.field_70161_v - this.func_213322_ci().field_72449_c * 0.25 + field_70146_Z.nextDouble() * 0.6 - 0.3,
				this.func_213322_ci().field_72450_a, this.func_213322_ci().field_72448_b, this.func_213322_ci().field_72449_c);

		this.field_70170_p.func_195594_a(ParticleTypes.field_197599_J, this.field_70165_t - this.func_213322_ci().field_72450_a * 0.25 + field_70146_Z.nextDouble() * 0.6 - 0.3,
				this.field_70163_u - this.func_213322_ci().field_72448_b * 0.25 -0.5,
				this.field_70161_v - this.func_213322_ci().field_72449_c * 0.25 + field_70146_Z.nextDouble() * 0.6 - 0.3,
				this.func_213322_ci().field_72450_a, this.func_213322_ci().field_72448_b, this.func_213322_ci().field_72449_c);

	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);

		// Only hastarget is saved. After loading, lasttarget is null, so the next tick clears
		// hastarget and any entity may be targeted again.
		compound.func_74757_a("hastarget", this.hastarget);
	}


	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.hastarget = compound.func_74767_n("hastarget");

	}
	
}
