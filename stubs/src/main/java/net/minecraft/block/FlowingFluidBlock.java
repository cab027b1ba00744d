// Stand-in for Minecraft's net.minecraft.block.FlowingFluidBlock: a water or lava block with its level (0 is a source).
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.IFluidState;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

public class FlowingFluidBlock extends Block {
    public static final IntegerProperty field_176367_b = IntegerProperty.func_177719_a("level", 0, 15);
    private final Fluid field_204507_t;

    public FlowingFluidBlock(Fluid fluid, Block.Properties properties) {
        super(properties.func_200942_a());
        this.field_204507_t = fluid;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176367_b);
    }

    /**
     * Ignores the level, while the game returns the fluid state that matches the block's level.
     */
    @Override
    public IFluidState func_204507_t(BlockState state) {
        return this.field_204507_t.func_207188_f();
    }
}
