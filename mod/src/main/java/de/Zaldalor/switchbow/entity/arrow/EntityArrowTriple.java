/*
 * Defines an arrow entity that creates two extra arrows of type field_200790_d, turned offset
 * degrees to each side of its own yaw. This happens on the first tick where field_72995_K is
 * false. func_184547_a must run first, because it stores the pitch, yaw, velocity and inaccuracy
 * that generateArrow reuses; without it all four stay 0. Each copy takes the owner UUID,
 * func_70241_g state, func_70242_d value and field_70251_a from this arrow. The spawn flag and the
 * stored aim values are saved to and loaded from NBT, so a reloaded arrow neither spawns its
 * copies again nor loses its aim.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowTriple extends EntityArrowBase {

	/**
	 * Yaw difference in degrees; generateArrow receives +7 and -7.
	 */
	float offset = 7F;
	private boolean spawn = true;
	/**
	 * Set in func_184547_a and shared by both side arrows.
	 */
	private float velocity, inaccuracy;
	private float pitch, yaw;
	private double damagesetter = ArrowConfig.DamageArrowTriple.getDoub();

	public EntityArrowTriple(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowTriple, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTriple(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowTriple, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTriple(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowTriple, worldIn,x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTriple(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowTriple, worldIn,shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		// The pickup stack is Items.field_151032_g, not a mod item.
		return new ItemStack(Items.field_151032_g);
	}

	@Override
	public void func_70071_h_() {
		// The base tick runs before the flag check, and spawn is cleared only after both side
		// arrows are generated.
		super.func_70071_h_();
		// spawn the two side arrows once, on the first server tick
		if (!this.field_70170_p.field_72995_K && this.spawn) {
			this.generateArrow(this.offset);
			this.generateArrow(-this.offset);
			this.spawn = false;
		}

	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		// All six keys are read back by func_70037_a.
		compound.func_74757_a("spawn", this.spawn);
		compound.func_74776_a("pitch", this.pitch);
		compound.func_74776_a("yaw", this.yaw);
		compound.func_74776_a("velocity", this.velocity);
		compound.func_74776_a("inaccuracy", this.inaccuracy);

	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.spawn = compound.func_74767_n("spawn");
		this.pitch = compound.func_74760_g("pitch");
		this.yaw = compound.func_74760_g("yaw");
		this.velocity = compound.func_74760_g("velocity");
		this.inaccuracy = compound.func_74760_g("inaccuracy");

	}

	public void generateArrow(float corner) {

		AbstractArrowEntity generateArrow = EntityType.field_200790_d.func_200721_a(this.field_70170_p);
		generateArrow.field_70250_c = this.field_70250_c;
		// Only the yaw is offset; pitch, velocity and inaccuracy are the same as this arrow's.
		float yawi = this.yaw + corner;
		// The stored pitch is passed for both angle arguments; the flight direction is set
		// separately below through func_70186_c.
		generateArrow.func_70012_b(this.field_70165_t, this.field_70163_u,
				this.field_70161_v, this.pitch, this.pitch);
		generateArrow.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		// Unit direction from angles in degrees: x = -sin(yaw)·cos(pitch), y = -sin(pitch), z =
		// cos(yaw)·cos(pitch). For example, yaw 0 + 7 with pitch 0 gives about (-0.122, 0, 0.993).
		float f = -MathHelper.func_76126_a(yawi * ((float) Math.PI / 180F))
				* MathHelper.func_76134_b(this.pitch * ((float) Math.PI / 180F));
		float f1 = -MathHelper.func_76126_a(this.pitch * ((float) Math.PI / 180F));
		float f2 = MathHelper.func_76134_b(yawi * ((float) Math.PI / 180F))
				* MathHelper.func_76134_b(this.pitch * ((float) Math.PI / 180F));
		generateArrow.func_70186_c((double) f, (double) f1, (double) f2, this.velocity,
				this.inaccuracy);
		// Adds the x and z components of the owner's func_213322_ci vector, looked up through
		// getShootingEntity; the y component stays as func_70186_c set it.
		if (generateArrow.field_70250_c != null)
			generateArrow.func_213293_j(
					generateArrow.func_213322_ci().field_72450_a
							+ this.getShootingEntity(generateArrow.field_70250_c)
									.func_213322_ci().field_72450_a,
					generateArrow.func_213322_ci().field_72448_b,
					generateArrow.func_213322_ci().field_72449_c
							+ this.getShootingEntity(generateArrow.field_70250_c)
									.func_213322_ci().field_72449_c);
		generateArrow.func_70243_d(this.func_70241_g());
		generateArrow.func_70239_b(this.func_70242_d());
		generateArrow.field_70251_a = this.field_70251_a;
		// Only when func_70027_ad is true for this arrow does the copy get func_70015_d(100).
		if (this.func_70027_ad()) {
			generateArrow.func_70015_d(100);
		}
		// A "NoGravity" key in this arrow's persistent data puts the int 70 under the same key in
		// the copy's persistent data.
		if (this.getPersistentData().func_74764_b("NoGravity")) {
			generateArrow.getPersistentData().func_74768_a("NoGravity", 70);
		}
		this.field_70170_p.func_217376_c(generateArrow);
	}

	/**
	 * Stores the angles and speed for the later side arrows, then aims this arrow. The shooter's x
	 * and z velocity is always added, and its y velocity only when field_70122_E is false;
	 * p_184547_4_ is not read.
	 */
	@Override
	public void func_184547_a(Entity shooter, float pitch, float yaw, float p_184547_4_,
			float velocity, float inaccuracy) {

		this.pitch = pitch;
		this.yaw = yaw;
		this.velocity = velocity;
		this.inaccuracy = inaccuracy;
		float f = -MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F))
				* MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
		float f1 = -MathHelper.func_76126_a(pitch * ((float) Math.PI / 180F));
		float f2 = MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F))
				* MathHelper.func_76134_b(pitch * ((float) Math.PI / 180F));
		this.func_70186_c((double) f, (double) f1, (double) f2, velocity, inaccuracy);
		double motionY = this.func_213322_ci().field_72448_b;
		if (!shooter.field_70122_E)
			motionY += shooter.func_213322_ci().field_72448_b;
		this.func_213293_j(
				this.func_213322_ci().field_72450_a + shooter.func_213322_ci().field_72450_a,
				motionY,
				this.func_213322_ci().field_72449_c + shooter.func_213322_ci().field_72449_c);

	}

	@Nullable
	public Entity getShootingEntity(UUID id) {
		return id != null && this.field_70170_p instanceof ServerWorld
				? ((ServerWorld) this.field_70170_p).func_217461_a(id)
				: null;
	}
}
