// Stand-in for Minecraft's (1.13) net.minecraft.block.BlockDirectional: a block facing one of six ways.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;

public abstract class BlockDirectional extends Block {
    public static final DirectionProperty field_176387_N = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);

    protected BlockDirectional(Block.Properties properties) {
        super(properties);
    }
}
