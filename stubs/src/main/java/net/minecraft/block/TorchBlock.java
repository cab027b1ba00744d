// Stand-in for Minecraft's net.minecraft.block.TorchBlock: a standing torch, which needs a solid block below.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class TorchBlock extends Block {
    public TorchBlock(Block.Properties properties) {
        super(properties.func_200942_a());
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        BlockPos below = pos.func_177977_b();
        return !worldIn.func_180495_p(below).func_196952_d(worldIn, below).func_197766_b();
    }
}
