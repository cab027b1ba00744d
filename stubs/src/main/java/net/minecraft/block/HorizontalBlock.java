// Stand-in for Minecraft's net.minecraft.block.HorizontalBlock: a block facing one of four horizontal ways.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;

public abstract class HorizontalBlock extends Block {
    public static final DirectionProperty field_185512_D = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    protected HorizontalBlock(Block.Properties properties) {
        super(properties);
    }
}
