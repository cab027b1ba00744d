package de.Zaldalor.switchbow.dispense;

import net.minecraft.dispenser.BehaviorProjectileDispense;
import net.minecraft.dispenser.IPosition;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Lets a vanilla dispenser fire an arrow item of the mod as its own entity, built through the
 * entity class's (World, x, y, z) constructor. Like a dispensed vanilla arrow it can be picked up.
 */
public class DispenseArrows extends BehaviorProjectileDispense {

    private final Class<? extends Entity> entity;

    public DispenseArrows(Class<? extends Entity> entity) {
        this.entity = entity;
    }

    @Override
    protected IProjectile func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
        Entity arrow;
        try {
            arrow = entity.getConstructor(World.class, double.class, double.class, double.class).newInstance(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No (World, double, double, double) constructor in " + entity.getName(), e);
        }
        if (arrow instanceof AbstractArrowEntity) {
            ((AbstractArrowEntity) arrow).field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
        }
        return (IProjectile) arrow;
    }
}
