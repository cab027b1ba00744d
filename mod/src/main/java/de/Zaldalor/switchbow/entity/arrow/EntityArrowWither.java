/*
 * Defines an arrow entity whose constructors all build it with the
 * EntityInit.TypeEntityArrowWither type and pass the configured ArrowConfig.DamageArrowWither
 * value to func_70239_b. func_184550_j supplies an ItemInit.ArrowWither stack, a ground hit adds
 * nothing, and a struck living entity gets the Effects.field_82731_v effect.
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

public class EntityArrowWither extends EntityArrowBase{
	/**
	 * Field initializers run after super returns, so this is already set when each constructor
	 * body passes it to func_70239_b.
	 */
	private double damagesetter = ArrowConfig.DamageArrowWither.getDoub();
	
	
	
	public EntityArrowWither(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowWither, worldIn);	
		this.func_70239_b(damagesetter);
	}
	
	public EntityArrowWither(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowWither, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowWither(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowWither, worldIn, x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowWither(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowWither, worldIn, shooter);

		this.func_70239_b(damagesetter);
	}

	
	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowWither);
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {

	}

	protected void func_184548_a(LivingEntity living) {
    	// The effect is added only when field_72995_K of the struck entity's world is false, with
    	// duration 80 and amplifier 1.
    	if(!living.field_70170_p.field_72995_K) {
    		living.func_195064_c(new EffectInstance(Effects.field_82731_v,80,1,true, true));
    	}
	}
	
	
}
