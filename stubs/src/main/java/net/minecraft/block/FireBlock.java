// Stand-in for Minecraft's net.minecraft.block.FireBlock: fire, which needs a solid block below.
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class FireBlock extends Block {
    public static final IntegerProperty field_176543_a = IntegerProperty.func_177719_a("age", 0, 15);

    public FireBlock(Block.Properties properties) {
        super(properties.func_200942_a());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176543_a);
    }

    /**
     * Needs only a non-empty shape below, while the game also allows fire beside flammable blocks.
     */
    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        BlockPos below = pos.func_177977_b();
        return !worldIn.func_180495_p(below).func_196952_d(worldIn, below).func_197766_b();
    }
}
