// Stand-in for Minecraft's net.minecraft.item.Items: the vanilla items the mod names.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    public static final Item field_151032_g = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_151061_bv = register("ender_eye", new Item(new Item.Properties()));
    public static final Item field_151116_aA = register("leather", new Item(new Item.Properties()));
    public static final Item field_151007_F = register("string", new Item(new Item.Properties()));
    public static final Item field_196152_dE = register("firework_rocket", new Item(new Item.Properties()));
    private static final Item REDSTONE_TORCH = register("redstone_torch", new BlockItem(Blocks.field_150429_aA, new Item.Properties()));

    /**
     * Only sets the registry name; the game's Items.register also adds the item to the item
     * registry.
     */
    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        return item;
    }
}
