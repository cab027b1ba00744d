/*
 * Implements an arrow that carries an item stack whose "Fireworks" tag decides how long it flies
 * straight and whether it bursts. The constructors read that tag into lifetime and exploding, and
 * the stack is stored in the synced data entry FIREWORK_ITEM. Each tick moves the arrow,
 * ray-traces blocks and entities, applies hits, then adds gravity or bursts once the in-air
 * counter reaches lifetime. A burst sends status byte 17, and the client-side handler turns it
 * into func_92088_a with the stored Fireworks tag. A ground or creature hit within lifetime also
 * runs AOEEffekt, which deals 5 damage to every living entity in a 3-block box.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FireworkRocketEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Der Entity der Raketen-Pfeils.
 */
public class EntityArrowFirework extends EntityArrowBase {
	/**
	 * Number of in-air ticks before the arrow either drops faster or bursts. It is 10 per flight
	 * level plus 0 to 9 random, and it is saved as "LifeTime".
	 */
	private int lifetime;
	/**
	 * Synced stack whose Fireworks tag the client reads when it receives status 17. It defaults to
	 * the empty stack registered in func_70088_a.
	 */
	private static final DataParameter<ItemStack> FIREWORK_ITEM = EntityDataManager.<ItemStack>func_187226_a(FireworkRocketEntity.class, DataSerializers.field_187196_f);

	/**
	 * True only when the given stack's Explosions list is non-empty, or when the saved "exploding"
	 * flag is read back.
	 */
	private boolean exploding = false;
	/**
	 * Read from the config once per instance and passed to func_70239_b by every constructor.
	 */
	private double damagesetter = ArrowConfig.DamageArrowFirework.getDoub();

	/**
	 * Neither this constructor nor the next reads its first argument, and both leave lifetime at 0
	 * and exploding false.
	 */
	public EntityArrowFirework(final FMLPlayMessages.SpawnEntity packet,
			final World worldIn) {

		super(EntityInit.TypeEntityArrowFirework, worldIn);
		this.func_70239_b(this.damagesetter);
	}

	public EntityArrowFirework(final EntityType<? extends AbstractArrowEntity> arrow,
			final World worldIn) {
		super(EntityInit.TypeEntityArrowFirework, worldIn);
		this.func_70239_b(this.damagesetter);
	}

	public EntityArrowFirework(final World worldIn,
			final double x, final double y, final double z,
			final ItemStack givenItem) {
		super(EntityInit.TypeEntityArrowFirework, worldIn, x, y, z);

		// Starts at 1, so a stack without a tag still yields lifetime 10 plus 0 to 9.
		int i = 1;
		if ((givenItem != null) && givenItem.func_77942_o()) {

			this.field_70180_af.func_187227_b(EntityArrowFirework.FIREWORK_ITEM, givenItem);
			final CompoundNBT nbttagcompound = givenItem.func_77978_p();
			final CompoundNBT nbttagcompound1 = nbttagcompound
					.func_74775_l("Fireworks");
			// The Flight value adds flight levels, e.g. Flight 2 gives i = 3 and a lifetime of 30
			// plus nextInt(5) plus nextInt(6), so 30 to 39.
			i += nbttagcompound1.func_74771_c("Flight");
			if (!nbttagcompound1.func_150295_c("Explosions", 10).isEmpty()) {
				this.exploding = true;
			}
		}

		this.func_70239_b(this.damagesetter);
		// nextInt(5) gives 0 to 4 and nextInt(6) gives 0 to 5, so the random part spans 0 to 9.
		this.lifetime = (10 * i) + this.field_70146_Z.nextInt(5)
				+ this.field_70146_Z.nextInt(6);
	}

	public EntityArrowFirework(final World worldIn,
			final LivingEntity shooter, final ItemStack givenItem) {

		super(EntityInit.TypeEntityArrowFirework, worldIn, shooter);

		// Same tag parsing as the position constructor, but here the shooter is passed to the
		// superclass.
		int i = 1;
		if ((givenItem != null) && givenItem.func_77942_o()) {

			this.field_70180_af.func_187227_b(EntityArrowFirework.FIREWORK_ITEM, givenItem);
			final CompoundNBT nbttagcompound = givenItem.func_77978_p();
			final CompoundNBT nbttagcompound1 = nbttagcompound
					.func_74775_l("Fireworks");
			i += nbttagcompound1.func_74771_c("Flight");
			if (!nbttagcompound1.func_150295_c("Explosions", 10).isEmpty()) {
				this.exploding = true;
			}
		}

		this.func_70239_b(this.damagesetter);
		this.lifetime = (10 * i) + this.field_70146_Z.nextInt(5)
				+ this.field_70146_Z.nextInt(6);
	}

	@Override
	protected void func_70088_a() {
		// The key must be registered before the superclass registers its own entries, and before
		// any constructor sets the stack.
		this.field_70180_af.func_187214_a(EntityArrowFirework.FIREWORK_ITEM,
				ItemStack.field_190927_a);
		super.func_70088_a();
	}

	@Override
	public void func_70071_h_() {

		super.func_70030_z();
		final boolean flag = this.func_203047_q();
		Vec3d vec3d = this.func_213322_ci();

		// When both previous angles are still 0, yaw and pitch are seeded from the motion vector
		// so the first frame points along the flight path.
		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
			final float f = MathHelper.func_76133_a(func_213296_b(vec3d));
			this.field_70177_z = (float) (MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c)
					* (double) (180F / (float) Math.PI));
			this.field_70125_A = (float) (MathHelper.func_181159_b(vec3d.field_72448_b, f)
					* (double) (180F / (float) Math.PI));
			this.field_70126_B = this.field_70177_z;
			this.field_70127_C = this.field_70125_A;
		}

		final BlockPos blockpos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		final BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);

		// Mark the arrow as stuck when its position lies inside the block's collision shape
		if (!blockstate.isAir(this.field_70170_p, blockpos) && !flag) {
			final VoxelShape voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos);

			if (!voxelshape.func_197766_b()) {
				final Vec3d vec3d1 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
				for (final AxisAlignedBB axisalignedbb : voxelshape.func_197756_d()) {
					if (axisalignedbb.func_186670_a(blockpos).func_72318_a(vec3d1)) {
						this.field_70254_i = true;
						break;
					}
				}
			}
		}

		// Counts down to zero, and func_70100_b_ refuses pickup until it reaches zero.
		if (this.field_70249_b > 0) {
			--this.field_70249_b;
		}

		if (this.func_70026_G()) {
			this.func_70066_B();
		}

		// Stuck branch: arrowHitGround runs on every tick while stuck, so a bursting arrow still
		// within lifetime bursts here.
		if (this.field_70254_i && !flag) {
			this.arrowHitGround(new BlockPos(this));
			// The arrow comes loose only if the block at its position changed and the box grown by
			// 0.06 passes func_217351_c. It then gets motion scaled by random factors below 0.2
			// and both counters reset.
			if ((this.field_195056_av != blockstate) && this.field_70170_p
					.func_217351_c(this.func_174813_aQ().func_186662_g(0.06D))) {
				this.field_70254_i = false;
				this.func_213317_d(vec3d.func_216372_d(this.field_70146_Z.nextFloat() * 0.2F,
						this.field_70146_Z.nextFloat() * 0.2F, this.field_70146_Z.nextFloat() * 0.2F));
				this.field_70252_j = 0;
				this.field_70257_an = 0;
			} else if (!this.field_70170_p.field_72995_K) {
				this.func_203048_f();
			}

			++this.field_184552_b;
		} else {
			this.field_184552_b = 0;
			++this.field_70257_an;
			detectinAir();

			Vec3d vec3d2 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			Vec3d vec3d3 = vec3d2.func_178787_e(vec3d);
			RayTraceResult raytraceresult = this.field_70170_p.func_217299_a(new RayTraceContext(vec3d2, vec3d3,
					RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));

			// A block hit shortens the segment, so the entity search below stops at the block
			// surface.
			if (raytraceresult.func_216346_c() != RayTraceResult.Type.MISS) {
				vec3d3 = raytraceresult.func_216347_e();
			}

			// Repeats while the arrow is alive, so one tick can hit several entities in a row. It
			// stops when no entity is found or func_213874_s() is 0 or less.
			while (this.func_70089_S()) {
				EntityRayTraceResult entityhit = this.func_213866_a(vec3d2, vec3d3);
				if (entityhit != null) {

					raytraceresult = entityhit;
				}

				if ((raytraceresult != null) && (raytraceresult.func_216346_c() == RayTraceResult.Type.ENTITY)) {
					Entity entity1 = ((EntityRayTraceResult) raytraceresult).func_216348_a();
					Entity entity2 = this.func_212360_k();

					// If both the target and the owner are players and func_96122_a returns false
					// for the pair, the hit is dropped.
					if ((entity1 instanceof PlayerEntity) && (entity2 instanceof PlayerEntity)
							&& !((PlayerEntity) entity2).func_96122_a((PlayerEntity) entity1)) {
						raytraceresult = null;
						entityhit = null;
					}
				}

				// The hit is applied only if something was hit and the Forge impact event was not
				// cancelled.
				if ((raytraceresult != null) && raytraceresult.func_216346_c() != RayTraceResult.Type.MISS && !flag
						&& !ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
					this.func_184549_a(raytraceresult);
					this.field_70160_al = true;
				}
				if ((entityhit == null) || (this.func_213874_s() <= 0)) {
					break;
				}
				// Cleared so the next pass uses only a newly found entity and does not reapply the
				// previous hit.
				raytraceresult = null;
			}

			vec3d = this.func_213322_ci();
			final double d5 = vec3d.field_72450_a;
			final double d1 = vec3d.field_72448_b;
			final double d2 = vec3d.field_72449_c;

			if (this.func_70241_g()) {
				// Four particles at quarter steps along this tick's motion, e.g. at 0, 0.25, 0.5
				// and 0.75 of the step.
				for (int i = 0; i < 4; ++i) {
					this.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, this.field_70165_t + ((d5 * i) / 4.0D),
							this.field_70163_u + ((d1 * i) / 4.0D), this.field_70161_v + ((d2 * i) / 4.0D), -d5,
							-d1 + 0.2D, -d2);
				}
			}
			particleOnFlyArrow();

			// The position advances by the motion read after hits were applied, so a hit that
			// changed the motion already affects this step.
			this.field_70165_t += d5;
			this.field_70163_u += d1;
			this.field_70161_v += d2;
			final float f1 = MathHelper.func_76133_a(func_213296_b(vec3d));

			// When flag holds, the yaw is computed from the negated horizontal motion.
			if (flag) {
				this.field_70177_z = (float) (MathHelper.func_181159_b(-d5, -d2) * (double) (180F / (float) Math.PI));
			} else {
				this.field_70177_z = (float) (MathHelper.func_181159_b(d5, d2) * (double) (180F / (float) Math.PI));
			}

			this.field_70125_A = (float) (MathHelper.func_181159_b(d1, f1) * (double) (180F / (float) Math.PI));

			// These loops shift the previous angle by whole turns until it lies within 180 degrees
			// of the new one. For example, a new yaw of 170 with a previous yaw of -170 moves the
			// previous one to 190, a gap of -20 instead of 340.
			while ((this.field_70125_A - this.field_70127_C) < -180.0F) {
				this.field_70127_C -= 360.0F;
			}

			while ((this.field_70125_A - this.field_70127_C) >= 180.0F) {
				this.field_70127_C += 360.0F;
			}

			while ((this.field_70177_z - this.field_70126_B) < -180.0F) {
				this.field_70126_B -= 360.0F;
			}

			while ((this.field_70177_z - this.field_70126_B) >= 180.0F) {
				this.field_70126_B += 360.0F;
			}

			this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);
			this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);
			// Motion is scaled by 0.99 per tick in air. In water func_203044_p is used instead,
			// unless setUnderwatertotrue has been called.
			float f2 = 0.99F;

			if (this.func_70090_H()) {

				for (int j = 0; j < 4; ++j) {

					this.field_70170_p.func_195594_a(ParticleTypes.field_197629_v, this.field_70165_t - (d5 * 0.25D),
							this.field_70163_u - (d1 * 0.25D), this.field_70161_v - (d2 * 0.25D), d5, d1, d2);
				}
				if (!this.underwater) {
					f2 = this.func_203044_p();
				}
			}
			this.func_213317_d(vec3d.func_186678_a(f2));

			if (!this.func_189652_ae() && !flag) {
				vec3d = this.func_213322_ci();

				// Before lifetime, only about 1e-5 is taken from vertical motion, so the arrow
				// flies almost straight. After it, a plain arrow loses 0.05 per tick, while a
				// bursting one calls explosion.
				if (this.field_70257_an >= this.lifetime) {
					if (!this.exploding) {
						this.func_213293_j(vec3d.field_72450_a, vec3d.field_72448_b - 0.05000000074505806D,
								vec3d.field_72449_c);
					} else {
						this.explosion();
					}

				} else {
					this.func_213293_j(vec3d.field_72450_a, vec3d.field_72448_b - 9.999999747378752E-6D,
							vec3d.field_72449_c);
				}
			}
			// func_70107_b receives the coordinates just updated, and func_145775_I runs after the
			// move.
			this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			this.func_145775_I();
		}
	}

	private void explosion() {
		// Status 17 is handled by func_70103_a below, which draws the burst from the stored
		// Fireworks tag, and func_70106_y then removes the arrow.
		this.field_70170_p.func_72960_a(this, (byte) 17);

		this.func_70106_y();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_70103_a(final byte id) {
		// Acts only when field_72995_K is true. When the stack has no tag, null is passed as the
		// Fireworks compound.
		if ((id == 17) && this.field_70170_p.field_72995_K) {
			final ItemStack itemstack = this.field_70180_af.func_187225_a(EntityArrowFirework.FIREWORK_ITEM);
			CompoundNBT nbttagcompound = null;
			if ((itemstack != null) && itemstack.func_77942_o()) {
				nbttagcompound = itemstack.func_77978_p().func_74775_l("Fireworks");
			}

			this.field_70170_p.func_92088_a(this.field_70165_t, this.field_70163_u, this.field_70161_v,
					this.func_213322_ci().field_72450_a, this.func_213322_ci().field_72448_b,
					this.func_213322_ci().field_72449_c, nbttagcompound);
		}

		super.func_70103_a(id);
	}

	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
		// Bursts only if exploding and field_70173_aa has not passed lifetime. The area damage is
		// centred on the arrow's own position.
		if ((this.field_70173_aa <= this.lifetime) && this.exploding) {
			this.explosion();
			this.AOEEffekt(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		}
	}

	@Override
	protected void func_184548_a(final LivingEntity living) {

		// The area damage is centred on the struck creature. func_70106_y runs whether or not the
		// arrow bursts.
		if ((this.field_70173_aa <= this.lifetime) && this.exploding) {
			this.explosion();
			this.AOEEffekt(living.field_70165_t, living.field_70163_u, living.field_70161_v);

		}

		this.func_70106_y();
	}

	@Override
	public void func_213281_b(final CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("LifeTime", this.lifetime);
		final ItemStack itemstack = this.field_70180_af.func_187225_a(EntityArrowFirework.FIREWORK_ITEM);

		// An empty stack is not written, so reading keeps the empty default from func_70088_a.
		if (!itemstack.func_190926_b()) {
			compound.func_218657_a("FireworksItem", itemstack.func_77955_b(new CompoundNBT()));
		}
		compound.func_74757_a("exploding", this.exploding);
	}

	@Override
	public void func_70037_a(final CompoundNBT compound) {

		super.func_70037_a(compound);
		// Restores the values written by func_213281_b under the same keys "LifeTime",
		// "FireworksItem" and "exploding".
		this.lifetime = compound.func_74762_e("LifeTime");
		final CompoundNBT nbttagcompound = compound.func_74775_l("FireworksItem");

		if (nbttagcompound != null) {
			final ItemStack itemstack = ItemStack.func_199557_a(nbttagcompound);

			if (!itemstack.func_190926_b()) {
				this.field_70180_af.func_187227_b(EntityArrowFirework.FIREWORK_ITEM, itemstack);
			}
		}
		this.exploding = compound.func_74767_n("exploding");
	}

	@Override
	protected ItemStack func_184550_j() {
		// This stack is what a player receives in func_70100_b_.
		return new ItemStack(Items.field_151032_g);
	}

	@Override
	public void func_70100_b_(final PlayerEntity entityIn) {
		// Pickup needs the server side, a stuck arrow and the countdown at zero or below.
		if (!this.field_70170_p.field_72995_K && this.field_70254_i && this.field_70249_b <= 0) {
			boolean flag = this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED
					|| (this.field_70251_a == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY
							&& entityIn.func_184812_l_());

			// For ALLOWED pickup, a full inventory (func_70441_a returning false) cancels it.
			// CREATIVE_ONLY pickup does not add any item.
			if ((this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED)
					&& !entityIn.field_71071_by.func_70441_a(this.func_184550_j())) {
				flag = false;
			}

			if (flag) {
				// Pitch is ((a - b) * 0.7 + 1) * 2 with a and b in [0, 1), giving 0.6 to 3.4.
				this.func_184185_a(SoundEvents.field_187638_cR, 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat())
						* 0.7F + 1.0F) * 2.0F);
				entityIn.func_71001_a(this, 1);
				this.func_70106_y();
			}
		}

	}

	@Override
	public void setUnderwatertotrue() {
		this.underwater = true;

	}

	@Override
	public void func_184547_a(final Entity shooter, float pitch,
			float yaw, float roll, final float velocity,
			final float inaccuracy) {

		// Builds the direction from pitch and yaw converted from degrees to radians. roll does not
		// enter the result.
		final float f = -MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F))
				* MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
		final float f1 = -MathHelper.func_76126_a(pitch * ((float) Math.PI / 180F));
		final float f2 = MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F))
				* MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
		this.func_70186_c(f, f1, f2, velocity, inaccuracy);
		// Only the shooter's x and z motion is added, so a shooter moving 0.1 along x gives the
		// arrow an extra 0.1 there, while vertical motion is kept.
		this.func_213293_j(this.func_213322_ci().field_72450_a + shooter.func_213322_ci().field_72450_a,
				this.func_213322_ci().field_72448_b,
				this.func_213322_ci().field_72449_c + shooter.func_213322_ci().field_72449_c);
		if (!shooter.field_70122_E) {
		}

	}

	private void AOEEffekt(final double posx, final double posy, final double posz) {
		// Half-width 1.5 on each axis, so the box is 3 blocks wide, deep and tall around the given
		// point.
		final double Umkreis = 1.5D;

		final List<LivingEntity> Mobliste = this.field_70170_p.func_217357_a(LivingEntity.class,
				new AxisAlignedBB(posx - Umkreis, posy - 1.5D, posz - Umkreis, posx + Umkreis,
						posy + 1.5D, posz + Umkreis));

		if (Mobliste.size() > 0) { // gibt es ueberhaupt Mobs MIt der Selektierten Klasse in der Liste?
			for (int i = 0; i < Mobliste.size(); ++i) {
				final LivingEntity Mob = Mobliste.get(i);
				// A new damage source naming this arrow and its shooter is built for each entity,
				// and each takes 5 damage.
				final DamageSource damagesource = DamageSource.func_76353_a(this, this.getShootingEntity());
				Mob.func_70097_a(damagesource, 5F);
			}
		}
		// Runs after the damage loop, even when explosion already called func_70106_y.
		this.func_70106_y();
	}

}
