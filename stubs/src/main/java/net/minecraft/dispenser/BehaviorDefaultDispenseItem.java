// Stand-in for Minecraft's (1.13) net.minecraft.dispenser.BehaviorDefaultDispenseItem: drops one item out of the dispenser's face.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
    @Override
    public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
        ItemStack itemstack = this.func_82487_b(source, stack);
        this.func_82485_a(source);
        this.func_82489_a(source, source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a));
        return itemstack;
    }

    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
        Direction direction = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        IPosition iposition = BlockDispenser.func_149939_a(source);
        ItemStack itemstack = stack.func_77979_a(1);
        func_82486_a(source.func_197524_h(), itemstack, 6, direction, iposition);
        return stack;
    }

    /** Spawns the stack as an item entity at the position, thrown along the facing with some spread. */
    public static void func_82486_a(World worldIn, ItemStack stack, int speed, Direction facing, IPosition position) {
        double x = position.func_82615_a();
        double y = position.func_82617_b();
        double z = position.func_82616_c();
        if (facing.func_176740_k() == Direction.Axis.Y) {
            y = y - 0.125D;
        } else {
            y = y - 0.15625D;
        }
        ItemEntity itementity = new ItemEntity(worldIn, x, y, z, stack);
        double d3 = worldIn.field_73012_v.nextDouble() * 0.1D + 0.2D;
        itementity.func_213293_j(
                worldIn.field_73012_v.nextGaussian() * (double) 0.0075F * (double) speed + (double) facing.func_82601_c() * d3,
                worldIn.field_73012_v.nextGaussian() * (double) 0.0075F * (double) speed + (double) 0.2F,
                worldIn.field_73012_v.nextGaussian() * (double) 0.0075F * (double) speed + (double) facing.func_82599_e() * d3);
        worldIn.func_217376_c(itementity);
    }

    protected void func_82485_a(IBlockSource source) {
        source.func_197524_h().func_175718_b(1000, source.func_180699_d(), 0);
    }

    protected void func_82489_a(IBlockSource source, Direction facingIn) {
        source.func_197524_h().func_175718_b(2000, source.func_180699_d(), facingIn.func_176745_a());
    }
}
