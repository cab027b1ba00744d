/*
 * Arrow entity that carries a damage value through NBT saving and loading and adds no reaction of
 * its own when it hits the ground. All three constructors register it under the same entity type,
 * and its item form is the ArrowLuckUpgrade stack.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityArrowLuckUpgrade extends EntityArrowBase {
    /**
     * Defaults to 4.0 and is written to NBT under "damage".
     */
    private double damage = 4.0D;
    /**
     * The type argument is ignored. The fixed type from EntityInit is always passed up instead.
     */
    public EntityArrowLuckUpgrade(EntityType<?> type, World worldIn) {
        super(EntityInit.TypeEntityArrowLuckUpgrade, worldIn);
    }

    public EntityArrowLuckUpgrade(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowLuckUpgrade, worldIn, x, y, z);
    }

    public EntityArrowLuckUpgrade(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowLuckUpgrade, worldIn, shooter);

    }
    @Override
    protected void arrowHitGround(BlockPos blockpos) {}

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Stored as a double, written after the superclass has added its own data.
        compound.func_74780_a("damage", this.damage);
    }
    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Overwritten only when the key exists. A compound without it keeps the 4.0 default.
        if (compound.func_74764_b("damage")) {
            this.damage = compound.func_74769_h("damage");
        }

    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowLuckUpgrade);
    }

    @Override
    public void setUnderwatertotrue(){
        // This only ever sets the flag to true; nothing in this class clears it.
        this.underwater = true;
    }
}
