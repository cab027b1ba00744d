// Stand-in for Minecraft's net.minecraft.block.WallTorchBlock: a torch on a wall, which needs a solid block behind it.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class WallTorchBlock extends TorchBlock {
    public WallTorchBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(HorizontalBlock.field_185512_D);
    }

    /**
     * Accepts any non-empty shape behind, while the game needs a solid face toward the torch.
     */
    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        BlockPos behind = pos.func_177972_a(state.func_177229_b(HorizontalBlock.field_185512_D).func_176734_d());
        return !worldIn.func_180495_p(behind).func_196952_d(worldIn, behind).func_197766_b();
    }
}
