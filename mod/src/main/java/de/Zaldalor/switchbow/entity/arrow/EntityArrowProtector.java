/*
 * An arrow that, on hitting a living entity, spawns an EntityLittleIronGolem at that entity's
 * position and links the two through func_70624_b and func_130011_c. Landing on the ground has no
 * effect. Damage comes from ArrowConfig.DamageArrowProtector, and every constructor fixes the type
 * to EntityInit.TypeEntityArrowProtector.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowProtector extends EntityArrowBase {

    private double damagesetter = ArrowConfig.DamageArrowProtector.getDoub();


    public EntityArrowProtector(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowProtector, worldIn);
        func_70239_b(damagesetter);
    }


    public EntityArrowProtector(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
        super(EntityInit.TypeEntityArrowProtector, worldIn);
        func_70239_b(damagesetter);
    }

    public EntityArrowProtector(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowProtector, worldIn, x, y, z);
        func_70239_b(damagesetter);
    }

    public EntityArrowProtector(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowProtector, worldIn, shooter);
        func_70239_b(damagesetter);
    }






    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowProtector);
    }

    @Override
    protected void func_184548_a(LivingEntity living)
    {
        // Runs only where field_72995_K is false, so the golem is created and added from that side
        // alone.
        if (!living.field_70170_p.field_72995_K)
        {
            // The golem gets the hit entity's coordinates before func_217376_c adds it to the
            // world. Then func_70106_y is called on the arrow, so one hit yields one golem.
            EntityLittleIronGolem irongolem = new EntityLittleIronGolem(null,living.field_70170_p);
            irongolem.func_70849_f(true);	
            irongolem.func_70107_b(living.field_70165_t, living.field_70163_u, living.field_70161_v);
            irongolem.func_70624_b(living);
            living.field_70170_p.func_217376_c(irongolem);
            living.func_130011_c(irongolem);
            this.func_70106_y();
        }
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        if (!field_70170_p.field_72995_K)
        {
        }
    }


}
