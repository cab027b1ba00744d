package de.Zaldalor.switchbow.item.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFirework;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The firework arrow. The crafting recipe copies the rocket's whole tag onto it, and the entity
 * reads its "Fireworks" compound (flight and explosions) from the stack it is shot from. It is
 * kept out of the creative tab, where it would have no rocket tag.
 */
public class ItemArrowFirework extends ItemArrows {

    public ItemArrowFirework(String name) {
        super(Initial.PropertiesSwitchbowFireWork, name, EntityArrowFirework.class);
    }

    @Override
    public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
        // A copy, because the shooter uses up the stack it was given.
        return new EntityArrowFirework(worldIn, shooter, stack.func_77946_l());
    }
}
