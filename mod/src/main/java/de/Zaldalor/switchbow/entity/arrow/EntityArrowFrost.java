/*
 * An arrow entity that leaves cold behind it. A living target gets EffectInit.EffectFreeze, and
 * the air cells across its width are set to the default state of Blocks.field_150433_aE. A ground
 * hit may spawn a snow golem named Olaf and sets the same block at the hit position. The spawnSnow
 * and spawnOlaf flags let each of these world changes happen at most once per arrow, and both are
 * saved to NBT. The living-hit and ground-hit paths share spawnSnow, so whichever runs first uses
 * it up. In flight, detectinAir turns full water under the arrow into iceState.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EffectInit;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowFrost extends EntityArrowBase{

	private boolean spawnOlaf = true;
	private boolean spawnSnow = true;
	/**
	 * Field initializers run after super() returns, so this config value is already loaded when
	 * each constructor body passes it to func_70239_b.
	 */
	private double damagesetter = ArrowConfig.DamageArrowFrost.getDoub();
	private Random rng = new Random();

	public EntityArrowFrost(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowFrost, worldIn);
		func_70239_b(damagesetter);
	}

	public EntityArrowFrost(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowFrost, worldIn);
		func_70239_b(damagesetter);
	}

	public EntityArrowFrost(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowFrost, worldIn, x, y, z);
		func_70239_b(damagesetter);
	}

	public EntityArrowFrost(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowFrost, worldIn, shooter);
		func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowFrost);
	}
	
	/**
	 * Only the effect is limited to the world whose field_72995_K is false. The block placement
	 * below is guarded by spawnSnow alone, and clearing it keeps a second hit from placing again.
	 */
	protected void func_184548_a(LivingEntity living) {
		if (!living.field_70170_p.field_72995_K) {
			living.func_195064_c(new EffectInstance(EffectInit.EffectFreeze, 100, 0, true, true));
		}
		if (spawnSnow) {
			setBlock(living, living.field_70165_t, living.field_70163_u, living.field_70161_v);
			spawnSnow = false;
		}
	}

	private void setBlock(LivingEntity living, double posX, double posY, double posZ) {
		// The footprint spans the target's width, centred on its position. For width 0.6 at x 10.5
		// the bounds are floor(10.2) to floor(10.8), one column; at x 10.9 they are 10 to 11, two
		// columns.
		float mobRadius = living.func_213311_cf() / 2.0F;
		int minx = (int) Math.floor(posX - mobRadius);
		int maxx = (int) Math.floor(posX + mobRadius);
		int minz = (int) Math.floor(posZ - mobRadius);
		int maxz = (int) Math.floor(posZ + mobRadius);
		for (int x = minx; x <= maxx; x++) {
			for (int z = minz; z <= maxz; z++) {
				if (living.field_70170_p.func_180495_p(new BlockPos(x, posY, z)).func_177230_c() == Blocks.field_150350_a
						&& canPlaceBlockAt(living.field_70170_p, new BlockPos(x, posY, z))) {
					field_70170_p.func_180501_a(new BlockPos(x, posY, z), Blocks.field_150433_aE.func_176223_P(), 3);
				}
			}
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		if (!field_70170_p.field_72995_K) {

			// nextInt(35) yields 0 to 34, so exactly one value in 35 spawns the golem.
			if (field_70146_Z.nextInt(35) == 1) {
				if (spawnOlaf) {
					SnowGolemEntity snowman = EntityType.field_200745_ak.func_200721_a(field_70170_p);
					snowman.func_200203_b(new TranslationTextComponent("Olaf", new Object[0]));
					snowman.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
					snowman.func_70691_i(20.0F);
					snowman.func_184747_a(false);
					snowman.func_70107_b(blockpos.func_177958_n(), blockpos.func_177956_o() + 1, blockpos.func_177952_p());
					field_70170_p.func_217376_c(snowman);
				}
			}
			// Cleared whether or not the roll succeeded, so only the first ground hit of this
			// arrow gets the 1-in-35 chance.
			spawnOlaf = false;
			if (field_70170_p.func_180495_p(blockpos.func_177984_a()).func_177230_c() == Blocks.field_150350_a
					&& canPlaceBlockAt(field_70170_p,
							new BlockPos(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p()))
					&& spawnSnow) {
				field_70170_p.func_180501_a(
						new BlockPos(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p()),
						Blocks.field_150433_aE.func_176223_P(), 3);
				spawnSnow = false;
			}
		}
	}

	/**
	 * The base arrow data, then these two flags.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74757_a("spawnSnow", spawnSnow);
		compound.func_74757_a("spawnOlaf", spawnOlaf);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		spawnSnow = compound.func_74767_n("spawnSnow");
		spawnOlaf = compound.func_74767_n("spawnOlaf");
	}

	@Override
	protected void particleOnFlyArrow() {
		// Four particles sit at 0, 1/4, 2/4 and 3/4 of the current motion vector. With motion (0,
		// 0, 2) they are 0, 0.5, 1 and 1.5 blocks ahead along z.
		for (int k = 0; k < 4; ++k) {
			double speedX = 0.0;
			double speedY = 0.0;
			double speedZ = 1.0;
			field_70170_p.func_195594_a(ParticleTypes.field_197620_m,
					field_70165_t + func_213322_ci().field_72450_a * k / 4.0D,
					field_70163_u + func_213322_ci().field_72448_b * k / 4.0D,
					field_70161_v + func_213322_ci().field_72449_c * k / 4.0D, speedX, speedY, speedZ);
		}
	}

	@Override
	public void detectinAir() {
		int level = 0;
		BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		BlockState iceState = Blocks.field_185778_de.func_176223_P();
		// level is fixed at 0, so range is min(16, 2) = 2. The loop covers a 5 by 5 layer one
		// block below the arrow, filtered by func_218137_a against func_213303_ch() with the same
		// range.
		float range = Math.min(16, 2 + level);
		BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
		for (BlockPos blockpos : BlockPos.func_218278_a(pos.func_177963_a((-range), -1.0D, (-range)),
				pos.func_177963_a(range, -1.0D, range))) {
			if (blockpos.func_218137_a(func_213303_ch(), range)) {
				mutableBlockPos.func_181079_c(blockpos.func_177958_n(), blockpos.func_177956_o() + 1,
						blockpos.func_177952_p());
				BlockState aboveState = this.field_70170_p.func_180495_p(mutableBlockPos);
				if (aboveState.isAir(this.field_70170_p, mutableBlockPos)) {
					BlockState fluidState = this.field_70170_p.func_180495_p(blockpos);
					// Only a Blocks.field_150355_j block whose FlowingFluidBlock.field_176367_b
					// property is 0 counts as full; any other value is skipped.
					boolean isFull = (fluidState.func_177230_c() == Blocks.field_150355_j
							&& fluidState.func_177229_b(FlowingFluidBlock.field_176367_b) == 0);
					// Every check must pass in order. The last one fires the Forge place event
					// with a snapshot of the water, and a cancelled event leaves the block
					// unchanged.
					if (fluidState.func_185904_a() == Material.field_151586_h && isFull
							&& iceState.func_196955_c(this.field_70170_p, blockpos)
							&& this.field_70170_p.func_217350_a(iceState, blockpos, ISelectionContext.func_216377_a())
							&& !ForgeEventFactory.onBlockPlace(this,
									new BlockSnapshot(this.field_70170_p, blockpos, fluidState),
									Direction.UP)) {
						this.field_70170_p.func_175656_a(blockpos, iceState);
						// The new block gets a scheduled tick after a delay drawn from rng between
						// 60 and 120.
						this.field_70170_p.func_205220_G_().func_205360_a(blockpos, Blocks.field_185778_de,
								MathHelper.func_76136_a(this.rng, 60, 120));
					}
				}
			}
		}
	}
	
	private boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
		return worldIn.func_180495_p(pos).func_185904_a().func_76222_j();
	}

}
