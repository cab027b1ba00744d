// Stand-in for Minecraft's net.minecraft.block.AirBlock: empty space.
package net.minecraft.block;

import net.minecraft.util.EnumBlockRenderType;

public class AirBlock extends Block {
    public AirBlock(Block.Properties properties) {
        // Unlike Minecraft, which passes the properties unchanged, this stub forces them
        // non-blocking.
        super(properties.func_200942_a());
    }

    @Override
    public EnumBlockRenderType func_149645_b(BlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }
}
