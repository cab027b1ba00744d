// Stand-in for Minecraft's (1.13) net.minecraft.block.BlockDispenser: the dispenser and its item-to-behaviour table.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.Vec3d;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class BlockDispenser extends Block {
    public static final DirectionProperty field_176441_a = BlockDirectional.field_176387_N;
    public static final BooleanProperty field_176440_b = BlockStateProperties.field_208197_x;
    public static final Map<Item, IBehaviorDispenseItem> field_149943_a = new HashMap<>();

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
        return field_149943_a.get(stack.func_77973_b());
    }
}
