package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * The upgrade of the air arrow: the hit entity levitates far faster and longer, high enough that
 * the fall afterwards hurts.
 */
public class EntityArrowFlytoMoon extends EntityArrowBase {

    public EntityArrowFlytoMoon(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowFlytoMoon, worldIn);
    }

    public EntityArrowFlytoMoon(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
        super(EntityInit.TypeEntityArrowFlytoMoon, worldIn);
    }

    public EntityArrowFlytoMoon(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowFlytoMoon, worldIn, x, y, z);
    }

    public EntityArrowFlytoMoon(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowFlytoMoon, worldIn, shooter);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowFlytoMoon);
    }

    /**
     * 200 ticks (10 seconds) at amplifier 9, where the air arrow gives 80 ticks at amplifier 1.
     */
    protected void func_184548_a(LivingEntity living) {
        if (!living.field_70170_p.field_72995_K) {
            living.func_195064_c(new EffectInstance(Effects.field_188424_y, 200, 9, true, true));
        }
    }
}
