// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game's registries the mod adds to.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ForgeRegistries {
    // These registries start empty and hold only what register adds. Forge's registries of the
    // same names also hold the game's own entries, such as vanilla blocks and items.
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("minecraft", "block"), Block.class);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("minecraft", "item"), Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(new ResourceLocation("minecraft", "entity_type"), (Class) EntityType.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>(new ResourceLocation("minecraft", "block_entity_type"), (Class) TileEntityType.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(new ResourceLocation("minecraft", "enchantment"), Enchantment.class);
    public static final IForgeRegistry<Effect> POTIONS = new ForgeRegistry<>(new ResourceLocation("minecraft", "mob_effect"), Effect.class);
    public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>(new ResourceLocation("minecraft", "recipe_serializer"), (Class) IRecipeSerializer.class);

    /** The registries in the order the host fires their registry events. */
    public static List<IForgeRegistry<?>> all() {
        return Arrays.asList(BLOCKS, ITEMS, ENTITIES, TILE_ENTITIES, ENCHANTMENTS, POTIONS, RECIPE_SERIALIZERS);
    }
}
