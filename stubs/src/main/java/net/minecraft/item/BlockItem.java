// Stand-in for Minecraft's net.minecraft.item.BlockItem: the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block blockIn, Item.Properties builder) {
        super(builder);
        this.block = blockIn;
        // Vanilla fills this map at registration, not construction.
        Item.field_179220_a.put(blockIn, this);
    }

    @Override
    public String func_77658_a() {
        net.minecraft.util.ResourceLocation id = this.block.getRegistryName();
        return id == null ? super.func_77658_a() : "block." + id.func_110624_b() + "." + id.func_110623_a();
    }
}
