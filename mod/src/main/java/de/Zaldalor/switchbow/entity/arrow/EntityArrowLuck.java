/*
 * A configurable-damage arrow entity. All four constructors bind it to
 * EntityInit.TypeEntityArrowLuck and pass the ArrowConfig.DamageArrowLuck value to func_70239_b.
 * Hitting the ground does nothing, func_184550_j yields an ItemInit.ArrowLuck stack, and
 * setUnderwatertotrue sets the inherited underwater flag.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowLuck extends EntityArrowBase {

    /**
     * Read from config for each instance. Java runs this initializer right after super(...)
     * returns, so every constructor body below already sees the value when it calls func_70239_b.
     */
    private double damagesetter = ArrowConfig.DamageArrowLuck.getDoub();


    /**
     * The packet argument is not read; the entity type is the same whichever constructor is used.
     */
    public EntityArrowLuck(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowLuck, worldIn);
        func_70239_b(damagesetter);
    }


    public EntityArrowLuck(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
        super(EntityInit.TypeEntityArrowLuck, worldIn);
        func_70239_b(damagesetter);
    }

    public EntityArrowLuck(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowLuck, worldIn, x, y, z);
        func_70239_b(damagesetter);
    }

    public EntityArrowLuck(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowLuck, worldIn, shooter);
        func_70239_b(damagesetter);
    }



    @Override
    protected void arrowHitGround(BlockPos blockpos) {
    }

    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowLuck);
    }

    @Override
    public void setUnderwatertotrue() {
        this.underwater = true;
    }


}
