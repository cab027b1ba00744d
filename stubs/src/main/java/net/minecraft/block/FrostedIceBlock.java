// Stand-in for Minecraft's net.minecraft.block.FrostedIceBlock: ice that ages on each scheduled tick and melts to water.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class FrostedIceBlock extends Block {
    public static final IntegerProperty field_185682_a = IntegerProperty.func_177719_a("age", 0, 3);

    public FrostedIceBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185682_a);
    }

    /**
     * Ages on every call with no random or light check, while the game checks both before it ages
     * frosted ice.
     */
    @Override
    public void func_196267_b(BlockState state, World worldIn, BlockPos pos, Random random) {
        int age = state.func_177229_b(field_185682_a);
        if (age < 3) {
            worldIn.func_180501_a(pos, state.func_206870_a(field_185682_a, age + 1), 2);
            worldIn.func_205220_G_().func_205360_a(pos, this, MathHelper.func_76136_a(random, 20, 40));
        } else {
            worldIn.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
        }
    }
}
