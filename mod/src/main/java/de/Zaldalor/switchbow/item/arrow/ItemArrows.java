package de.Zaldalor.switchbow.item.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * An arrow item that fires its own entity class, built through the class's (World, LivingEntity)
 * constructor, which every arrow of the mod has.
 */
public class ItemArrows extends ArrowItem {

    private final Class<? extends EntityArrowBase> entity;
    private boolean infinity = false;

    public ItemArrows(String name, Class<? extends EntityArrowBase> entity) {
        this(Initial.PropertiesSwitchbow, name, entity);
    }

    protected ItemArrows(Item.Properties prop, String name, Class<? extends EntityArrowBase> entity) {
        super(prop);
        this.entity = entity;
        this.setRegistryName(new ResourceLocation("switchbow", name));
    }

    /**
     * Whether an Infinity bow keeps this arrow. Returns the item itself so the call can be chained.
     */
    public ItemArrows setInfinity(boolean infinity) {
        this.infinity = infinity;
        return this;
    }

    @Override
    public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
        try {
            return entity.getConstructor(World.class, LivingEntity.class).newInstance(worldIn, shooter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No (World, LivingEntity) constructor in " + entity.getName(), e);
        }
    }

    /**
     * Like a vanilla arrow, an arrow is only kept by a bow with Infinity, and then only when its
     * config switch allows it.
     */
    @Override
    public boolean isInfinite(ItemStack stack, ItemStack bow, PlayerEntity player) {
        return infinity && EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow) > 0;
    }
}
