// Stand-in for Minecraft's (1.13) net.minecraft.block.BlockRedstone: the block of redstone, a power source.
package net.minecraft.block;

public class BlockRedstone extends Block {
    public BlockRedstone(Block.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }
}
