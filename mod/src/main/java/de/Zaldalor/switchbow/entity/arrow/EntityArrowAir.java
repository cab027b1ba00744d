/*
 * Defines an arrow built on EntityArrowBase. Each of the four constructors passes
 * EntityInit.TypeEntityArrowAir to the base, then calls func_70239_b with a value read from
 * ArrowConfig.DamageArrowAir. func_184550_j hands back an ItemInit.ArrowAir stack. func_184548_a
 * adds an effect to the living entity only when that entity's world has field_72995_K false.
 * arrowHitGround is empty, so nothing happens when the base reports a ground contact.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowAir extends EntityArrowBase
{
	
	/**
	 * Field initializers run after the super constructor returns and before the rest of each
	 * constructor body, so damagesetter already holds the config value when func_70239_b is
	 * called. The config is read once per arrow instance.
	 */
	private double damagesetter = ArrowConfig.DamageArrowAir.getDoub();
	
    public EntityArrowAir(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowAir, worldIn);
		this.func_70239_b(damagesetter);
    }

	/**
	 * The arrow type parameter is ignored; the base always receives EntityInit.TypeEntityArrowAir.
	 */
	public EntityArrowAir(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowAir, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowAir(World worldIn, double x, double y, double z)
    {
        super(EntityInit.TypeEntityArrowAir, worldIn, x, y, z);
        this.func_70239_b(damagesetter);
    }

    public EntityArrowAir(World worldIn, LivingEntity shooter)
    {
        super(EntityInit.TypeEntityArrowAir, worldIn, shooter);
        this.func_70239_b(damagesetter);
    }

    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowAir);
    }

    protected void func_184548_a(LivingEntity living)
    {
        if (!living.field_70170_p.field_72995_K)
        {
            // The effect lasts 80 ticks at amplifier 1, with both boolean flags passed as true.
            living.func_195064_c(new EffectInstance(Effects.field_188424_y, 80, 1, true, true));
        }
    }

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
	}
	
}
