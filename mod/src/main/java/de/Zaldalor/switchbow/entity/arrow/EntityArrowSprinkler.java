/*
 * A water-themed arrow whose base damage comes from config. A living hit (func_184548_a) and a
 * ground hit both run extinguishFireswithNeighbor on a centre block and its six neighbours, then
 * applyWater. extinguishFireswithNeighbor itself visits a block and its six neighbours through
 * extinguishFires. That makes 49 calls covering the 25 positions within two steps of the centre,
 * with repeats. applyWater hurts Endermen and Blazes nearby and calls func_70066_B on burning
 * entities. A ground hit also ends the arrow with func_70106_y.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleWaterDropPacket;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSprinkler extends EntityArrowBase {
	/**
	 * Field initialisers run after super() returns, so damagesetter is already read from config
	 * when each constructor body passes it to func_70239_b. It is read once per arrow, so a config
	 * change affects only arrows created afterwards.
	 */
	private double damagesetter = ArrowConfig.DamageArrowSprinkler.getDoub();

	public EntityArrowSprinkler(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowSprinkler, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowSprinkler(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowSprinkler, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowSprinkler(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowSprinkler, worldIn, x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowSprinkler(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowSprinkler, worldIn, shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowSprinkler);
	}

	protected void func_184548_a(LivingEntity mob) {
		// The area is centred one step from the mob's position, via func_177984_a, instead of on
		// the block the mob stands in.
		BlockPos blockpos = mob.func_180425_c().func_177984_a();
		extinguishFireswithNeighbor(blockpos);
		extinguishFireswithNeighbor(blockpos.func_177978_c());
		extinguishFireswithNeighbor(blockpos.func_177974_f());
		extinguishFireswithNeighbor(blockpos.func_177976_e());
		extinguishFireswithNeighbor(blockpos.func_177968_d());
		extinguishFireswithNeighbor(blockpos.func_177984_a());
		extinguishFireswithNeighbor(blockpos.func_177977_b());
		applyWater();
	}

	// Removes fire, breaks torches, turns lava into obsidian and sends water drop particles.
	private void extinguishFires(BlockPos pos) {
		// Only the server changes blocks or sends packets. The block state is read again before
		// each check, so a block replaced by an earlier check is seen in its new form by the later
		// ones.
		if (!this.field_70170_p.field_72995_K) {
			if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab)
				this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
			if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150478_aa)
				this.field_70170_p.func_175655_b(pos, true);
			if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_196591_bQ)
				this.field_70170_p.func_175655_b(pos, true);
			if(this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l)
				this.field_70170_p.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
			for (int i = 0; i < 8; ++i) {
				// Eight drop packets per visited position, sent to all players. They are spread
				// over [−0.5, 0.5) around the block's x and z coordinates, 0.25 above its y, with
				// no motion. One hit visits 49 positions and so sends 392 packets.
				Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleWaterDropPacket(pos.func_177958_n()-0.5D+Math.random(), pos.func_177956_o() + 0.25D, pos.func_177952_p()-0.5D+Math.random(), 0.0D, 0.0D,0.0D));
			}
		}
	}

	private void applyWater() {
		// The box grows the arrow's own bounds by 4.5 on x and z and 3 on y. Entities must also
		// pass the d0 < 16 test, which can shut out some that are inside the box.
		AxisAlignedBB axisalignedbb = this.func_174813_aQ().func_72314_b(4.5, 3.0, 4.5);
		// The WATER_SENSITIVE predicate already filters this list to Endermen and Blazes, so the
		// check inside the loop repeats the same test.
		List<LivingEntity> list = this.field_70170_p.func_175647_a(LivingEntity.class, axisalignedbb,WATER_SENSITIVE);
		if (!list.isEmpty()) {
			for (LivingEntity entitylivingbase : list) {
				double d0 = this.func_70068_e(entitylivingbase);
				if (d0 < 16.0D && isWaterSensitiveEntity(entitylivingbase)) {
					entitylivingbase.func_70097_a(DamageSource.field_76369_e, 1.0F);
				}
			}
		}
		// The second query is unfiltered, so any living entity for which func_70027_ad() is true
		// within the same limits gets func_70066_B.
		List<LivingEntity> list2 = this.field_70170_p.func_217357_a(LivingEntity.class, axisalignedbb);
		if (!list2.isEmpty()) {
			for (LivingEntity entitylivingbase : list2) {
				double d0 = this.func_70068_e(entitylivingbase);
				if (d0 < 16.0D && entitylivingbase.func_70027_ad()) {
					entitylivingbase.func_70066_B();
				}
			}
		}
	}

	/**
	 * This static predicate is passed to the world query in applyWater to select Endermen and
	 * Blazes.
	 */
	public static final Predicate<LivingEntity> WATER_SENSITIVE = EntityArrowSprinkler::isWaterSensitiveEntity;

	private static boolean isWaterSensitiveEntity(LivingEntity living) {
		return living instanceof EndermanEntity || living instanceof BlazeEntity;
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		extinguishFireswithNeighbor(blockpos);
		extinguishFireswithNeighbor(blockpos.func_177978_c());
		extinguishFireswithNeighbor(blockpos.func_177974_f());
		extinguishFireswithNeighbor(blockpos.func_177976_e());
		extinguishFireswithNeighbor(blockpos.func_177968_d());
		extinguishFireswithNeighbor(blockpos.func_177984_a());
		extinguishFireswithNeighbor(blockpos.func_177977_b());
		applyWater();
		// Unlike the entity-hit path, a ground hit ends the arrow itself right after watering.
		this.func_70106_y();
	}

	/**
	 * The seven extinguishFires calls cover the block and its six neighbours. Called from the
	 * seven positions in func_184548_a or arrowHitGround, positions near the centre are processed
	 * several times.
	 */
	private void extinguishFireswithNeighbor(BlockPos blockpos) {
		extinguishFires(blockpos);
		extinguishFires(blockpos.func_177984_a());
		extinguishFires(blockpos.func_177977_b());
		extinguishFires(blockpos.func_177978_c());
		extinguishFires(blockpos.func_177974_f());
		extinguishFires(blockpos.func_177968_d());
		extinguishFires(blockpos.func_177976_e());
	}
}
