// Stand-in for Minecraft's (1.13) net.minecraft.block.BlockContainer: a block that holds a tile entity.
package net.minecraft.block;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Block.Properties properties) {
        super(properties);
    }
}
