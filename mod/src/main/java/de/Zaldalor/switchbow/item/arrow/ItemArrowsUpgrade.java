package de.Zaldalor.switchbow.item.arrow;

import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * An arrow made on the podest from a base arrow. It glints like the magic quiver.
 */
public class ItemArrowsUpgrade extends ItemArrows {

    public ItemArrowsUpgrade(String name, Class<? extends EntityArrowBase> entity) {
        super(name, entity);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }
}
