// Stand-in for Minecraft's net.minecraft.block.FlowerBlock: a flower (no collision).
package net.minecraft.block;

public class FlowerBlock extends Block {
    public FlowerBlock(Block.Properties properties) {
        super(properties.func_200942_a());
    }
}
