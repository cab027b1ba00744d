/*
 * Arrow entity that calls down one EntityLightningBoltSwitchBow, either at a struck living target
 * or where it hits the ground. Both spawns run only when field_72995_K is false and are guarded by
 * one shared flag, which is saved to NBT and read back on load. Every constructor sets damage from
 * ArrowConfig through func_70239_b.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityLightningBoltSwitchBow;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowLightningBolt extends EntityArrowBase {

	/**
	 * Shared by the entity-hit and ground-hit paths, so each arrow produces at most one bolt.
	 * Persisted in NBT.
	 */
	private boolean spawnLightningBolt = true;
	/**
	 * Field initialisers run once super() has returned, so this config value is already set when
	 * each constructor passes it to func_70239_b.
	 */
	private double damagesetter = ArrowConfig.DamageArrowLighningBolt.getDoub();

	/**
	 * Each constructor passes EntityInit.TypeEntityArrowLightningBolt to super, whatever packet or
	 * type argument it receives.
	 */
	public EntityArrowLightningBolt(FMLPlayMessages.SpawnEntity packet, World world) {
		super(EntityInit.TypeEntityArrowLightningBolt, world);
		func_70239_b(damagesetter);
	}

	public EntityArrowLightningBolt(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowLightningBolt, worldIn);
		func_70239_b(damagesetter);
	}

	public EntityArrowLightningBolt(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowLightningBolt, worldIn, x, y, z);
		func_70239_b(damagesetter);
	}

	public EntityArrowLightningBolt(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowLightningBolt, worldIn, shooter);
		func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowLightningBolt);
	}

	/**
	 * The bolt lands at the target's block position from func_180425_c, which is its coordinates
	 * floored to whole blocks. The ServerWorld cast is reached only after the field_72995_K check.
	 */
	protected void func_184548_a(LivingEntity living) {
		if (!living.field_70170_p.field_72995_K) {
			if (spawnLightningBolt) {
				((ServerWorld) living.field_70170_p)
				.func_217468_a(new EntityLightningBoltSwitchBow(living.field_70170_p,
							living.func_180425_c().func_177958_n(), living.func_180425_c().func_177956_o(),
							living.func_180425_c().func_177952_p(), false));
				spawnLightningBolt = false;
			}
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		if (!field_70170_p.field_72995_K) {
			// The bolt strikes the hit block's own integer coordinates, not the block above it.
			if (spawnLightningBolt) {
				((ServerWorld) field_70170_p).func_217468_a(
						new EntityLightningBoltSwitchBow(field_70170_p, blockpos.func_177958_n(), blockpos.func_177956_o(),
								blockpos.func_177952_p(), false));
				spawnLightningBolt = false;
				// The arrow is removed after a ground bolt. The entity-hit path does not remove it
				// here.
				func_70106_y();
			}
		}
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		// The key must match the one read in func_70037_a, or a reloaded arrow loses its bolt.
		compound.func_74757_a("spawnLightningBolt", spawnLightningBolt);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// A missing key reads as false, so a loaded arrow without it never strikes.
		spawnLightningBolt = compound.func_74767_n("spawnLightningBolt");
	}

}
