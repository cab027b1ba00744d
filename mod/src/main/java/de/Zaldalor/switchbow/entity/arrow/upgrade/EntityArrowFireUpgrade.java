/*
 * Spawns three EntityFire entities in a triangle at the impact point when this arrow strikes a
 * living entity or the ground, then calls func_70106_y. Every constructor passes the registered
 * type from EntityInit and calls func_70015_d(100). func_184550_j supplies
 * ItemInit.ArrowFireUpgrade.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityFire;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityArrowFireUpgrade extends EntityArrowBase {
    /**
     * The type argument is not read. Each of the three constructors passes
     * EntityInit.TypeEntityArrowFireUpgrade instead and then calls func_70015_d(100), so every
     * creation path starts alike.
     */
    public EntityArrowFireUpgrade(EntityType<?> type, World worldIn) {
        super(EntityInit.TypeEntityArrowFireUpgrade, worldIn);
        this.func_70015_d(100);
    }

    public EntityArrowFireUpgrade(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowFireUpgrade, worldIn, x, y, z);
        this.func_70015_d(100);
    }

    public EntityArrowFireUpgrade(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowFireUpgrade, worldIn, shooter);
        this.func_70015_d(100);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowFireUpgrade);
    }

    // Spawns three fires on the corners of a triangle around the hit entity
    protected void func_184548_a(LivingEntity living) {
        double h = 1;
        // g = 1/√3 ≈ 0.577. The points (x−0.5, z−0.577), (x−0.5, z+0.577) and (x+0.5, z) are
        // therefore each about 1.155 apart: an equilateral triangle with side 2/√3.
        double g = h * 2 / Math.sqrt(3) / 2;
        this.field_70170_p.func_217376_c(new EntityFire(this.field_70170_p, (living.field_70165_t - h/2), living.field_70163_u, living.field_70161_v-g));
        this.field_70170_p.func_217376_c(new EntityFire(this.field_70170_p, (living.field_70165_t - h/2), living.field_70163_u, living.field_70161_v+g));

        this.field_70170_p.func_217376_c(new EntityFire(this.field_70170_p, (living.field_70165_t + h/2), living.field_70163_u, living.field_70161_v));
        this.func_70106_y();
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        double h = 1;
        double g = h * 2 / Math.sqrt(3) / 2;
        this.field_70170_p.func_217376_c(new EntityFire(this.field_70170_p, (this.field_70165_t - h/2), this.field_70163_u, this.field_70161_v-g));
        this.field_70170_p.func_217376_c(new EntityFire(this.field_70170_p, (this.field_70165_t - h/2), this.field_70163_u, this.field_70161_v+g));

        this.field_70170_p.func_217376_c(new EntityFire(this.field_70170_p, (this.field_70165_t + h/2), this.field_70163_u, this.field_70161_v));
        this.func_70106_y();
    }
}
