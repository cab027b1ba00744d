/*
 * Defines an arrow entity that builds an Explosion at its own position when it hits a living
 * target or the ground, then calls func_70106_y on itself. Both hit handlers run the same steps.
 * They call func_77278_a, then send one ParticleExplosionPacket to every player for each position
 * in func_180343_e. Next they decide from SwitchBowConfig whether func_180342_d runs, and they
 * finish with func_77279_a(true). The spawnExplosion flag allows only one explosion per arrow, and
 * it is saved to and loaded from NBT so a reloaded arrow keeps that state.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleExplosionPacket;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowTNT extends EntityArrowBase {

	/**
	 * Cleared only inside a hit handler's guard after an explosion, so neither handler can explode
	 * a second time; stored under the key "spawnExplosion".
	 */
	private boolean spawnExplosion = true;
	/**
	 * Field initializers run after the super call and before the constructor body, so this config
	 * value is ready when each constructor passes it to func_70239_b.
	 */
	private double damagesetter = ArrowConfig.DamageArrowTNT.getDoub();

	/**
	 * The packet is never read; like every constructor here, this one always uses
	 * EntityInit.TypeEntityArrowTNT.
	 */
	public EntityArrowTNT(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowTNT, worldIn);
		this.func_70239_b(damagesetter);
	}
	

	/**
	 * The type argument is ignored in favour of EntityInit.TypeEntityArrowTNT.
	 */
	public EntityArrowTNT(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowTNT, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTNT(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowTNT, worldIn,x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTNT(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowTNT, worldIn,shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowTNT);
	}

	/**
	 * The living parameter is not read: the explosion centres on the arrow's own coordinates, not
	 * on the target.
	 */
	protected void func_184548_a(LivingEntity living) {
		if (!this.field_70170_p.field_72995_K && this.spawnExplosion) {
			// The radius comes from ArrowConfig.ExplodeRadiusArrowTNT; the false flag and
			// Explosion.Mode.BREAK are fixed.
			Explosion explosion = new Explosion(this.field_70170_p, this,
					this.field_70165_t, this.field_70163_u, this.field_70161_v,
					ArrowConfig.ExplodeRadiusArrowTNT.getFloa(), false, Explosion.Mode.BREAK);
			// This runs before func_180343_e is iterated, so the loop sees the list as it stands
			// after this call.
			explosion.func_77278_a();
			for(BlockPos blockpos : explosion.func_180343_e())
		      {
		         // Each axis takes the integer block coordinate plus a nextFloat value, which
		         // gives a random point inside that block.
		         double d0 = (double)((float)blockpos.func_177958_n() + this.field_70170_p.field_73012_v.nextFloat());
		         double d1 = (double)((float)blockpos.func_177956_o() + this.field_70170_p.field_73012_v.nextFloat());
		         double d2 = (double)((float)blockpos.func_177952_p() + this.field_70170_p.field_73012_v.nextFloat());
		         // Offset from the explosion centre to that point, divided by its length d6 in the
		         // lines below to get a unit direction.
		         double d3 = d0 - explosion.getPosition().field_72450_a;
		         double d4 = d1 - explosion.getPosition().field_72448_b;
		         double d5 = d2 - explosion.getPosition().field_72449_c;
		         double d6 = (double)MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
		         d3 = d3 / d6;
		         d4 = d4 / d6;
		         d5 = d5 / d6;
		         // Speed falls with distance: at d6 = 3 the speed is 0.5 / 1.1 ≈ 0.45. The next
		         // line multiplies it by a random factor in [0.3, 1.3), made from two nextFloat
		         // values plus 0.3.
		         double d7 = 0.5D / (d6 / 3.0D + 0.1D);
		         d7 = d7 * (double)(this.field_70170_p.field_73012_v.nextFloat() * this.field_70170_p.field_73012_v.nextFloat() + 0.3F);
		         d3 = d3 * d7;
		         d4 = d4 * d7;
		         d5 = d5 * d7;
		         // One packet per listed block carries the centre, the random point and the scaled
		         // direction; when the list is empty, no packet is sent.
		         Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleExplosionPacket(explosion.getPosition().field_72450_a, explosion.getPosition().field_72448_b, explosion.getPosition().field_72449_c, d0, d1, d2, d3, d4, d5));
		      }
			// The particle packets are already sent at this point, so the config only decides
			// whether func_180342_d runs before func_77279_a, not whether particles appear.
			if (!SwitchBowConfig.destroyBlockswithTNTArrow.getBool())
				explosion.func_180342_d();
			explosion.func_77279_a(true);
			this.spawnExplosion = false;
		}
		// Runs outside the guard, so func_70106_y is called on every hit, even after the explosion
		// has already happened.
		this.func_70106_y();
	}

	/**
	 * Same steps as func_184548_a; pos is not read, and the centre is again the arrow's own
	 * position.
	 */
	protected void arrowHitGround(BlockPos pos) {
		if (!this.field_70170_p.field_72995_K && this.spawnExplosion) {
			Explosion explosion = new Explosion(this.field_70170_p, this,
					this.field_70165_t, this.field_70163_u, this.field_70161_v,
					ArrowConfig.ExplodeRadiusArrowTNT.getFloa(), false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			for(BlockPos blockpos : explosion.func_180343_e())
		      {
		         double d0 = (double)((float)blockpos.func_177958_n() + this.field_70170_p.field_73012_v.nextFloat());
		         double d1 = (double)((float)blockpos.func_177956_o() + this.field_70170_p.field_73012_v.nextFloat());
		         double d2 = (double)((float)blockpos.func_177952_p() + this.field_70170_p.field_73012_v.nextFloat());
		         double d3 = d0 - explosion.getPosition().field_72450_a;
		         double d4 = d1 - explosion.getPosition().field_72448_b;
		         double d5 = d2 - explosion.getPosition().field_72449_c;
		         double d6 = (double)MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
		         d3 = d3 / d6;
		         d4 = d4 / d6;
		         d5 = d5 / d6;
		         double d7 = 0.5D / (d6 / 3.0D + 0.1D);
		         d7 = d7 * (double)(this.field_70170_p.field_73012_v.nextFloat() * this.field_70170_p.field_73012_v.nextFloat() + 0.3F);
		         d3 = d3 * d7;
		         d4 = d4 * d7;
		         d5 = d5 * d7;
		         Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleExplosionPacket(explosion.getPosition().field_72450_a, explosion.getPosition().field_72448_b, explosion.getPosition().field_72449_c, d0, d1, d2, d3, d4, d5));
		      }
			if (!SwitchBowConfig.destroyBlockswithTNTArrow.getBool())
				explosion.func_180342_d();
			explosion.func_77279_a(true);
			this.spawnExplosion = false;
		}
		this.func_70106_y();
	}

	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74757_a("spawnExplosion", this.spawnExplosion);
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// Restores the flag that func_213281_b saved under the same key.
		this.spawnExplosion = compound.func_74767_n("spawnExplosion");
	}
}
