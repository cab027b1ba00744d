// Stand-in for Minecraft's net.minecraft.block.SnowBlock: the snow layer (1 to 8 layers).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

/**
 * Unlike Minecraft's snow layer, layers here drive no shape or melting.
 */
public class SnowBlock extends Block {
    public static final IntegerProperty field_176315_a = IntegerProperty.func_177719_a("layers", 1, 8);

    public SnowBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176315_a);
    }
}
