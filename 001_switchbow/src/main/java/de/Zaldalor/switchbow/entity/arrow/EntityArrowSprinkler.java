/*
 * Gives an arrow water effects on impact. Whether it strikes a living entity or the ground, it
 * sweeps a cluster of block positions around the impact through extinguishFireswithNeighbor, then
 * runs applyWater on nearby living entities. extinguishFires changes blocks and sends particle
 * packets only when field_72995_K is false, while applyWater has no such check. Only the ground
 * path ends with func_70106_y.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.PatricleWaterDropPacket;

import java.util.List;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowSprinkler extends EntityArrowBase implements IThrowableEntity {

	/**
	 * Ranges from 0 to 15. extinguishFires reads it from the state of a field_150353_l block and
	 * converts that block only when the value is 0.
	 */
	public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);

	public EntityArrowSprinkler(World worldIn) {
		super(worldIn);
	}

	public EntityArrowSprinkler(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	public EntityArrowSprinkler(World worldIn, EntityLivingBase shooter) {
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(Initial.ArrowSprinkler);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) {
		// The base position is derived from the struck entity's position. The base and six offsets
		// of it go through extinguishFireswithNeighbor, and each of those checks seven positions.
		// That makes 49 extinguishFires calls, and since every server-side call sends 8 packets,
		// up to 392 particle packets go out per hit. Unlike arrowHitGround, this path does not
		// pass the arrow to func_70106_y.
		BlockPos blockpos = living.func_180425_c().func_177984_a();
		this.extinguishFireswithNeighbor(blockpos);
		this.extinguishFireswithNeighbor(blockpos.func_177978_c());
		this.extinguishFireswithNeighbor(blockpos.func_177974_f());
		this.extinguishFireswithNeighbor(blockpos.func_177976_e());
		this.extinguishFireswithNeighbor(blockpos.func_177968_d());
		this.extinguishFireswithNeighbor(blockpos.func_177984_a());
		this.extinguishFireswithNeighbor(blockpos.func_177977_b());
		this.applyWater();
	}

	private void extinguishFires(BlockPos pos) {
		if (!this.field_70170_p.field_72995_K) {
			// Each check re-reads the block state, so the later checks see any replacement made by
			// an earlier one.
			if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab) {
				this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
			}
			if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150478_aa) {
				this.field_70170_p.func_175655_b(pos, true);
			}
			if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l) {
				if (this.field_70170_p.func_180495_p(pos).func_177230_c() != Blocks.field_150356_k) {
					// Only a state whose LEVEL is 0 becomes field_150343_Z; other levels are left
					// unchanged.
					if (((Integer) this.field_70170_p.func_180495_p(pos).func_177229_b(LEVEL)).intValue() == 0) {
						this.field_70170_p.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
					}
				}
			}
			// Eight packets go out on every call, whether or not a block changed. Each is placed
			// up to half a block either way in x and z, 0.25 above the block's y, with zero
			// velocity.
			for (int i = 0; i < 8; i++) {
				Initial.network.sendToAll(new PatricleWaterDropPacket((double) pos.func_177958_n() - 0.5D + Math.random(),
						(double) pos.func_177956_o() + 0.25D,
						(double) pos.func_177952_p() - 0.5D + Math.random(), 0.0D, 0.0D, 0.0D));
			}
		}
	}

	private void applyWater() {
		// Grows the arrow's box by 4.5 horizontally and 3.0 vertically to gather candidates; d <
		// 16.0 then filters each entity again.
		AxisAlignedBB area = this.func_174813_aQ().func_72314_b(4.5, 3.0, 4.5);
		List<EntityLivingBase> nearby = this.field_70170_p.func_72872_a(EntityLivingBase.class, area);
		if (!nearby.isEmpty()) {
			for (EntityLivingBase entity : nearby) {
				double d = this.func_70068_e(entity);

				// The two effects are independent, so an entity that passes isWaterSensitiveEntity
				// and is also func_70027_ad gets both the 1.0 damage and func_70066_B.
				if (d < 16.0D && isWaterSensitiveEntity(entity)) {
					entity.func_70097_a(DamageSource.field_76369_e, 1.0F);
				}

				if (d < 16.0D && entity.func_70027_ad()) {
					entity.func_70066_B();
				}
			}
		}
	}

	private static boolean isWaterSensitiveEntity(EntityLivingBase entity) {
		return entity instanceof EntityEnderman || entity instanceof EntityBlaze;
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		// Runs the same sweep as func_184548_a, but from an offset of the hit block instead of an
		// entity. It then calls func_70106_y, so the arrow ends after one ground hit.
		blockpos = blockpos.func_177984_a();
		this.extinguishFireswithNeighbor(blockpos);
		this.extinguishFireswithNeighbor(blockpos.func_177978_c());
		this.extinguishFireswithNeighbor(blockpos.func_177974_f());
		this.extinguishFireswithNeighbor(blockpos.func_177976_e());
		this.extinguishFireswithNeighbor(blockpos.func_177968_d());
		this.extinguishFireswithNeighbor(blockpos.func_177984_a());
		this.extinguishFireswithNeighbor(blockpos.func_177977_b());
		this.applyWater();
		this.func_70106_y();
	}

	private void extinguishFireswithNeighbor(BlockPos blockpos) {
		this.extinguishFires(blockpos);
		this.extinguishFires(blockpos.func_177984_a());
		this.extinguishFires(blockpos.func_177977_b());
		this.extinguishFires(blockpos.func_177978_c());
		this.extinguishFires(blockpos.func_177974_f());
		this.extinguishFires(blockpos.func_177968_d());
		this.extinguishFires(blockpos.func_177976_e());
	}

	@Override
	public Entity getThrower() {
		// field_70250_c backs both IThrowableEntity accessors, so the value given to setThrower is
		// what getThrower returns.
		return this.field_70250_c;
	}

	@Override
	public void setThrower(Entity entity) {
		this.field_70250_c = entity;
	}
}
