// Stand-in for Minecraft's (1.13) net.minecraft.block.BlockDispenser: the dispenser and its item-to-behaviour table; a rising
// redstone signal shoots one stack 4 ticks later through the item's behaviour (items without one are dropped).
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.DispenserTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Extends Block directly, while the game's dispenser extends BlockContainer, so instanceof
 * BlockContainer checks treat this stub differently.
 */
public class BlockDispenser extends Block implements ITileEntityProvider {
    public static final DirectionProperty field_176441_a = BlockDirectional.field_176387_N;
    public static final BooleanProperty field_176440_b = BlockStateProperties.field_208197_x;
    public static final Map<Item, IBehaviorDispenseItem> field_149943_a = new HashMap<>();
    private static final IBehaviorDispenseItem DEFAULT = new BehaviorDefaultDispenseItem();

    public BlockDispenser(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176441_a, field_176440_b);
    }

    /** The point 0.7 blocks out from the centre of the dispenser, towards its facing. */
    public static IPosition func_149939_a(IBlockSource source) {
        Direction direction = source.func_189992_e().func_177229_b(field_176441_a);
        double x = source.func_82615_a() + 0.7D * (double) direction.func_82601_c();
        double y = source.func_82617_b() + 0.7D * (double) direction.func_96559_d();
        double z = source.func_82616_c() + 0.7D * (double) direction.func_82599_e();
        return new Vec3d(x, y, z);
    }

    public static void func_199774_a(IItemProvider item, IBehaviorDispenseItem behavior) {
        field_149943_a.put(item.func_199767_j(), behavior);
    }

    protected IBehaviorDispenseItem func_149940_a(ItemStack stack) {
        return field_149943_a.getOrDefault(stack.func_77973_b(), DEFAULT);
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader worldIn) {
        return new DispenserTileEntity();
    }

    /** Power at pos or above it, not yet TRIGGERED: one shot in 4 ticks; power gone: TRIGGERED cleared. */
    @Override
    public void func_189540_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        boolean powered = worldIn.func_175640_z(pos) || worldIn.func_175640_z(pos.func_177984_a());
        boolean triggered = state.func_177229_b(field_176440_b);
        if (powered && !triggered) {
            worldIn.func_205220_G_().func_205360_a(pos, this, 4);
            worldIn.func_180501_a(pos, state.func_206870_a(field_176440_b, true), 4);
        } else if (!powered && triggered) {
            worldIn.func_180501_a(pos, state.func_206870_a(field_176440_b, false), 4);
        }
    }

    @Override
    public void func_196267_b(BlockState state, World worldIn, BlockPos pos, Random random) {
        if (!worldIn.field_72995_K) {
            this.func_176439_d(worldIn, pos);
        }
    }

    /** Shoots from a random filled slot; what the behaviour leaves goes back in the slot. Empty: event 1001. */
    protected void func_176439_d(World worldIn, BlockPos pos) {
        BlockSourceImpl source = new BlockSourceImpl(worldIn, pos);
        DispenserTileEntity te = source.func_150835_j();
        int i = te.func_146017_i();
        if (i < 0) {
            worldIn.func_175718_b(1001, pos, 0);
        } else {
            ItemStack stack = te.func_70301_a(i);
            te.func_70299_a(i, this.func_149940_a(stack).func_82482_a(source, stack));
        }
    }
}
