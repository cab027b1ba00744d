// Stand-in for Minecraft's (1.13) net.minecraft.dispenser.BehaviorProjectileDispense: shoots the projectile a subclass builds out of the dispenser's face.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

public abstract class BehaviorProjectileDispense extends BehaviorDefaultDispenseItem {
    /** Builds the projectile at the position, shoots it along the facing (slightly upward), spawns it and uses up one item. */
    @Override
    public ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
        World world = source.func_197524_h();
        IPosition iposition = BlockDispenser.func_149939_a(source);
        Direction direction = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        IProjectile iprojectile = this.func_82499_a(world, iposition, stack);
        iprojectile.func_70186_c((double) direction.func_82601_c(), (double) ((float) direction.func_96559_d() + 0.1F),
                (double) direction.func_82599_e(), this.func_82500_b(), this.func_82498_a());
        world.func_217376_c((Entity) iprojectile);
        stack.func_190918_g(1);
        return stack;
    }

    @Override
    protected void func_82485_a(IBlockSource source) {
        source.func_197524_h().func_175718_b(1002, source.func_180699_d(), 0);
    }

    protected abstract IProjectile func_82499_a(World worldIn, IPosition position, ItemStack stackIn);

    protected float func_82498_a() {
        return 6.0F;
    }

    protected float func_82500_b() {
        return 1.1F;
    }
}
