package de.Zaldalor.switchbow.dispense;

import de.Zaldalor.switchbow.entity.arrow.EntityArrowFirework;

import net.minecraft.dispenser.BehaviorProjectileDispense;
import net.minecraft.dispenser.IPosition;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Fires a firework arrow from a vanilla dispenser. A copy of the dispensed stack goes with the
 * entity (the dispenser shrinks the stack itself), so its rocket tag decides the flight and the
 * explosion.
 */
public class DispenseArrowFirework extends BehaviorProjectileDispense {

    @Override
    protected IProjectile func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
        EntityArrowFirework arrow = new EntityArrowFirework(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c(), stackIn.func_77946_l());
        arrow.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
        return arrow;
    }
}
