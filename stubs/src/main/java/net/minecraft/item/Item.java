// Stand-in for Minecraft's net.minecraft.item.Item: properties and the hooks the mod overrides, with plain default behaviour.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    /** Block to item, filled by BlockItem's constructor. */
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    /** Every item made so far, in creation order; used to read stacks back by id and to fill groups. */
    static final List<Item> ALL_ITEMS = new ArrayList<>();

    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final Item containerItem;
    @Nullable
    protected final ItemGroup field_77701_a;
    private String translationKey;

    public Item(Item.Properties properties) {
        this.field_77701_a = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.containerItem = properties.containerItem;
        synchronized (ALL_ITEMS) {
            ALL_ITEMS.add(this);
        }
    }

    /** The item whose registry name is the given id, or air. */
    static Item byName(ResourceLocation id) {
        Item registered = ForgeRegistries.ITEMS.getValue(id);
        if (registered != null) {
            return registered;
        }
        Items.field_190931_a.getClass(); // the vanilla items exist once Items is loaded
        synchronized (ALL_ITEMS) {
            for (Item item : ALL_ITEMS) {
                if (id.equals(item.getRegistryName())) {
                    return item;
                }
            }
        }
        return Items.field_190931_a;
    }

    public static Item func_150898_a(Block block) {
        Item item = field_179220_a.get(block);
        if (item == null) {
            Items.field_190931_a.getClass();
            item = field_179220_a.get(block);
        }
        return item == null ? Items.field_190931_a : item;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        return new ActionResult<ItemStack>(ActionResultType.PASS, playerIn.func_184586_b(handIn));
    }

    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    public void func_77622_d(ItemStack stack, World worldIn, PlayerEntity playerIn) {
    }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
    }

    /**
     * Vanilla returns an eating time here for food items; this stub has no food support and gives
     * 0 unless overridden.
     */
    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77948_v();
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public int func_77619_b() {
        return 0;
    }

    public final int func_77639_j() {
        return maxStackSize;
    }

    public final int func_77612_l() {
        return maxDamage;
    }

    public boolean func_77645_m() {
        return maxDamage > 0;
    }

    /** "item.namespace.path" from the registry name. */
    public String func_77658_a() {
        if (translationKey == null) {
            ResourceLocation id = getRegistryName();
            // Vanilla builds the key the same way, but an item with no registry key gets air's key
            // rather than "item.unregistered".
            translationKey = id == null ? "item.unregistered" : "item." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
        }
        return translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public ITextComponent func_200295_i(ItemStack stack) {
        return new TranslationTextComponent(this.func_77667_c(stack));
    }

    @Override
    public String toString() {
        ResourceLocation id = getRegistryName();
        return id == null ? getClass().getSimpleName() : id.func_110623_a();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        /**
         * Vanilla's Properties sets this through a containerItem(Item) call; this stub offers no
         * setter, so the container item of every item stays null.
         */
        private Item containerItem;
        private ItemGroup group;

        public Item.Properties func_200917_a(int maxStackSize) {
            if (this.maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties func_200915_b(int maxDamage) {
            return this.maxDamage == 0 ? this.func_200918_c(maxDamage) : this;
        }

        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }
    }
}
