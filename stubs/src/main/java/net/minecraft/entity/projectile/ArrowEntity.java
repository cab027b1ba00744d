// Stand-in for Minecraft's net.minecraft.entity.projectile.ArrowEntity: the plain arrow, optionally carrying effects it gives on a hit.
package net.minecraft.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    private final List<EffectInstance> customPotionEffects = new ArrayList<>();

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public ArrowEntity(World worldIn, LivingEntity shooter) {
        super(EntityType.field_200790_d, shooter, worldIn);
    }

    /** Takes the effects of the stack shot; a plain arrow stack carries none. */
    public void func_184555_a(ItemStack stack) {
        this.customPotionEffects.clear();
    }

    protected ItemStack func_184550_j() {
        return new ItemStack(Items.field_151032_g);
    }

    protected void func_184548_a(LivingEntity living) {
        super.func_184548_a(living);
        for (EffectInstance effect : this.customPotionEffects) {
            living.func_195064_c(new EffectInstance(effect));
        }
    }
}
