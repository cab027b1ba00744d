/*
 * Defines a directional arrow dispenser block whose tile entity holds the arrows plus per-block
 * settings: count, shoot angle, range and a can-shoot flag. Placing the block seeds those
 * settings. Right-clicking opens the inventory GUI, or fires at once when the held item is one
 * fixed block's item. When power appears at the block or the block above and can-shoot is false, a
 * neighbour change schedules a tick and sets the flag. The tick calls dispense, which repeats
 * shooting up to count times. The flag is cleared only once power is gone, so each rising power
 * edge gives one volley.
 */
package de.Zaldalor.switchbow.block;

import de.Zaldalor.switchbow.entity.EntityArrowLauncher;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.BlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.block.Blocks;
import net.minecraft.item.Items;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class BlockArrowDispenser extends BlockContainer {

	public static final DirectionProperty FACING = BlockDirectional.field_176387_N;
	public static final BooleanProperty TRIGGERED = BlockStateProperties.field_208197_x;
	/**
	 * The default return value means every item missing from the map gets a plain
	 * BehaviorDefaultDispenseItem. Since this class never puts entries into the map, getBehavior
	 * always yields that default.
	 */
	private static final Map<Item, IBehaviorDispenseItem> DISPENSE_BEHAVIOR_REGISTRY = Util.func_200696_a(new Object2ObjectOpenHashMap<>(), map -> map.defaultReturnValue(new BehaviorDefaultDispenseItem()));

	/**
	 * Per-block random source for the yaw, angle and speed jitter in shooting.
	 */
	private Random rand = new Random();

	private static Properties prop = Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200942_a();

	/**
	 * The shape spans 0.125 to 0.875 on both horizontal axes and 0 to 0.75 in height, so it is a
	 * 12/16-wide, 12/16-tall box centred on the block.
	 */
	protected static final VoxelShape AABB_BLOCK = Block.func_208617_a(0.125D, 0.0D, 0.125D, 0.875D, 0.75D, 0.875D);

	public BlockArrowDispenser(String Name) {
		super(prop);

		this.setRegistryName(new ResourceLocation("switchbow", Name));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TRIGGERED, false));
	}

	/**
	 * Delay in ticks between a powered neighbour change and the scheduled tick that fires the
	 * volley.
	 */
	public int tickRate(World worldIn) {
		return 4;
	}

	public boolean func_185481_k(BlockState state) {
		return false;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type) {
		return false;
	}

	public EnumBlockRenderType func_149645_b(BlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	public VoxelShape func_196268_f(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return AABB_BLOCK;
	}

	/**
	 * Turns the block to match the placer's horizontal facing and seeds the tile entity. With
	 * count 9 and range 0.8, a volley fires at most 9 arrows at a base speed of 0.8 * 1.5 = 1.2.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		worldIn.func_180501_a(pos, state.func_206870_a(FACING, placer.func_174811_aO()), 2);
		TileEntity te = worldIn.func_175625_s(pos);
		if (te != null && te instanceof TileEntityArrowDispenser) {
			TileEntityArrowDispenser tet = (TileEntityArrowDispenser) te;
			tet.setCount(9);
			tet.setShootangle(45.5F);
			tet.setRange(0.8F);
			tet.setCanshoot(false);
			// Sends a block update with flag 3, passing the same state as both old and new, so
			// clients receive the placed block.
			worldIn.func_184138_a(pos, state.func_206870_a(FACING, placer.func_174811_aO()), state.func_206870_a(FACING, placer.func_174811_aO()), 3);
		}
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING, TRIGGERED);
	}

	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return new TileEntityArrowDispenser();
	}

	/**
	 * The client side returns true with no action. The server either fires straight away or opens
	 * the GUI; the cast to ServerPlayerEntity depends on this code running only on the server.
	 */
	@Override
	public boolean func_196250_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
		if (worldIn.field_72995_K) {
			return true;
		} else {
			// The held stack is compared against the shared empty-stack constant by reference
			// before its item is checked.
			if (player.func_184614_ca() != ItemStack.field_190927_a && player.func_184614_ca().func_77973_b() == Item.func_150898_a(Blocks.field_150429_aA)) {
				this.dispense(worldIn, pos);
			} else {
				TileEntity tileentity = worldIn.func_175625_s(pos);
				ServerPlayerEntity playermp = (ServerPlayerEntity) player;
				if (tileentity instanceof TileEntityArrowDispenser) {
					TileEntityArrowDispenser arrowDispenser = (TileEntityArrowDispenser) tileentity;
					NetworkHooks.openGui(playermp, arrowDispenser, pos);
				}
			}
			return true;
		}
	}

	@SuppressWarnings("deprecation")
	private boolean shooting(World worldIn, BlockPos pos, TileEntityArrowDispenser dispenser) {
		int i = dispenser.getDispenseSlot();

		// A negative slot index means no ammunition: a world event is played at pos and nothing is
		// consumed.
		if (i < 0) {
			worldIn.func_175718_b(1001, pos, 0);
			return false;
		} else {
			ItemStack itemstack = dispenser.func_70301_a(i);
			/*
			 * Methode um Pfeil loszuschicken
			 */

			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();

			BlockState block = worldIn.func_180495_p(pos);

			Direction facing = null;
			if (block.func_177230_c() instanceof BlockArrowDispenser) {
				// facing is the opposite of FACING. If the block here is not this block, facing
				// stays null, none of the four cases below match, and yaw, posx and posz stay 0.
				facing = block.func_177229_b(FACING).func_176734_d();
			}

			float shootangle = dispenser.getShootangle();

			float range = dispenser.getRange();

			float yaw = 0F;
			double posx = 0;
			double posz = 0;

			// Each case puts the spawn point 0.1 outside the face that FACING points at. For
			// example, FACING NORTH gives facing SOUTH, yaw 180 and a spawn at (x+0.5, z-0.1).
			if (facing == Direction.SOUTH) {
				yaw = 180f;
				posx = x + 0.5;
				posz = z - 0.1;
			}

			if (facing == Direction.WEST) {
				yaw = -90f;
				posx = x + 1.1;
				posz = z + 0.5;
			}

			if (facing == Direction.NORTH) {
				yaw = 0f;
				posx = x + 0.5;
				posz = z + 1.1;
			}

			if (facing == Direction.EAST) {
				yaw = +90f;
				posx = x - 0.1;
				posz = z + 0.5;
			}

			// Spawn height is 0.8, just above the 0.75-high shape.
			double posy = y + 0.8;

			float ran = 0;
			float ran2 = 0;
			float ran3 = 0;

			boolean Rechnung1 = rand.nextBoolean();
			// Yaw jitter is plus or minus a value in [0, 10). For example, yaw 180 with nextInt 3,
			// nextFloat 0.25 and the false branch gives 176.75.
			ran = rand.nextInt(10) + rand.nextFloat();
			if (Rechnung1) {
				ran = yaw + ran;
			} else if (!Rechnung1) {
				ran = yaw - ran;
			}

			boolean Rechnung2 = rand.nextBoolean();
			// The pitch magnitude varies by less than 5 degrees either way; the seeded 45.5
			// becomes a value between 40.5 and 50.5.
			ran2 = rand.nextInt(5) + rand.nextFloat();
			if (Rechnung2) {
				ran2 = shootangle + ran2;
			} else if (!Rechnung2) {
				ran2 = shootangle - ran2;
			}

			boolean Rechnung3 = rand.nextBoolean();
			// Anzahl ranges from 0.001 to 0.1, so range 0.8 becomes 0.7 to 0.9, and the speed
			// passed below, ran3 * 1.5, becomes 1.05 to 1.35.
			float Anzahl = ((rand.nextInt(100) + 1) / 1000f);
			if (Rechnung3) {
				ran3 = range + Anzahl;
			} else if (!Rechnung3) {
				ran3 = range - Anzahl;
			}

			AbstractArrowEntity arrow = null;

			// A stack whose item is not an ArrowItem falls back to the plain arrow item for
			// creating the entity, but that stack is still passed in and consumed.
			ArrowItem itemarrow = (ArrowItem) (itemstack.func_77973_b() instanceof ArrowItem ? itemstack.func_77973_b() : Items.field_151032_g);
			EntityArrowLauncher fakeCannon = new EntityArrowLauncher(worldIn);

			fakeCannon.func_70107_b(posx, posy, posz);

			arrow = itemarrow.func_200887_a(worldIn, itemstack, fakeCannon);

			arrow.func_70107_b(posx, posy, posz);

			arrow.func_184547_a(fakeCannon, arrow.field_70125_A, arrow.field_70177_z, 0F, ran3 * 1.5F, 1F);

			// Sets the final rotation, with pitch negated so a positive shoot angle aims upward,
			// then re-aims from it. Yaw 180 and pitch -45.5 give motion of about (0, 0.71, -0.70):
			// up and toward -z. This second shoot call replaces the motion set by the first.
			arrow.func_70012_b(posx, posy, posz, ran, -ran2);
			double motionX = -MathHelper.func_76126_a(arrow.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(arrow.field_70125_A / 180.0F * (float) Math.PI);
			double motionZ = MathHelper.func_76134_b(arrow.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(arrow.field_70125_A / 180.0F * (float) Math.PI);
			double motionY = -MathHelper.func_76126_a(arrow.field_70125_A / 180.0F * (float) Math.PI);
			arrow.func_70186_c(motionX, motionY, motionZ, ran3 * 1.5F, 1F);

			arrow.func_70243_d(true);
			// Lets players pick the arrow up after it lands.
			arrow.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
			arrow.field_70250_c = null;
			worldIn.func_217376_c(arrow);

			// Takes one item from the stack and writes the slot back as the empty stack once the
			// count reaches zero.
			itemstack.func_190918_g(1);
			dispenser.func_70299_a(i, itemstack.func_190916_E() <= 0 ? ItemStack.field_190927_a : itemstack);

			return true;

		}

	}

	/**
	 * Shoots up to the dispenser's count of arrows, stopping when no arrow is left.
	 */
	@SuppressWarnings("deprecation")
	protected void dispense(World worldIn, BlockPos pos) {
		BlockSourceImpl blocksourceimpl = new BlockSourceImpl(worldIn, pos);
		// The tile entity is read through a block source; a null result means nothing is fired.
		TileEntityArrowDispenser dispenser = blocksourceimpl.func_150835_j();

		if (dispenser != null) {

			// getCount is re-read on every iteration, and the loop ends early as soon as a shot
			// fails.
			for (int i = 0; i < dispenser.getCount(); i++) {
				if (!this.shooting(worldIn, pos, dispenser)) {
					break;
				}
			}
		}
	}

	protected IBehaviorDispenseItem getBehavior(ItemStack stack) {
		return DISPENSE_BEHAVIOR_REGISTRY.get(stack.func_77973_b());
	}

	public void func_189540_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// Power at the block itself or at the block directly above both count as a signal.
		boolean flag = worldIn.func_175640_z(pos) || worldIn.func_175640_z(pos.func_177984_a());
		boolean flag1 = ((TileEntityArrowDispenser) worldIn.func_175625_s(pos)).isCanshoot();

		// Setting the flag while scheduling means later updates under the same power schedule
		// nothing more. Clearing it when power drops lets the next rising edge fire again.
		if (flag && !flag1) {
			worldIn.func_205220_G_().func_205360_a(pos, this, this.tickRate(worldIn));
			((TileEntityArrowDispenser) worldIn.func_175625_s(pos)).setCanshoot(true);
		} else if (!flag && flag1) {
			((TileEntityArrowDispenser) worldIn.func_175625_s(pos)).setCanshoot(false);
		}

	}

	public void func_196267_b(BlockState state, World worldIn, BlockPos pos, Random rand) {
		// The scheduled tick fires only on the server side.
		if (!worldIn.field_72995_K) {
			this.dispense(worldIn, pos);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// Contents drop only when the block itself is replaced, not when only its state changes,
		// such as a new facing. Neighbours are told so comparators update.
		if (state.func_177230_c() != newState.func_177230_c()) {
			TileEntity tileentity = worldIn.func_175625_s(pos);
			if (tileentity instanceof TileEntityArrowDispenser) {
				InventoryHelper.func_180175_a(worldIn, pos, (TileEntityArrowDispenser) tileentity);
				worldIn.func_175666_e(pos, this);
			}

			super.func_196243_a(state, worldIn, pos, newState, isMoving);
		}
	}

	public boolean func_149740_M(BlockState state) {
		return true;
	}

	/**
	 * Comparator output is derived from how full the tile entity's inventory is.
	 */
	public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
		return Container.func_178144_a(worldIn.func_175625_s(pos));
	}

}
