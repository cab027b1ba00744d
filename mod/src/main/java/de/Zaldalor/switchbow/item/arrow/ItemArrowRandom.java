/*
 * Arrow item that, when fired, picks one of the mod's ItemArrows at random and lets that item
 * build the entity, so the shot behaves as the picked arrow.
 */
package de.Zaldalor.switchbow.item.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Fires one of the mod's other arrows, picked at random on each shot. It has no entity of its
 * own.
 */
public class ItemArrowRandom extends ArrowItem {

    public ItemArrowRandom(String name) {
        super(Initial.PropertiesSwitchbow);
        this.setRegistryName(new ResourceLocation("switchbow", name));
    }

    @Override
    public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
        List<ItemArrows> arrows = new ArrayList<>();
        // The list is rebuilt on every shot. This item extends ArrowItem, not ItemArrows, so it
        // never picks itself.
        for (Item item : ItemInit.itemList) {
            if (item instanceof ItemArrows) {
                arrows.add((ItemArrows) item);
            }
        }
        // nextInt needs a positive bound, so at least one ItemArrows must be in ItemInit.itemList.
        ItemArrows arrow = arrows.get(worldIn.field_73012_v.nextInt(arrows.size()));
        return arrow.func_200887_a(worldIn, new ItemStack(arrow), shooter);
    }
}
