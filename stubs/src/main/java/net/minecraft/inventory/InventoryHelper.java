// Stand-in for Minecraft's net.minecraft.inventory.InventoryHelper: drops an inventory's stacks as item entities.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    private static final Random RANDOM = new Random();

    public static void func_180175_a(World worldIn, BlockPos pos, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); ++i) {
            func_180173_a(worldIn, (double) pos.func_177958_n(), (double) pos.func_177956_o(), (double) pos.func_177952_p(), inventory.func_70301_a(i));
        }
    }

    /** Spawns the stack in pieces of 10 to 30 items near the point, each with a small random motion. */
    public static void func_180173_a(World worldIn, double x, double y, double z, ItemStack stack) {
        double size = 0.25D;
        double spread = 1.0D - size;
        double half = size / 2.0D;
        double px = Math.floor(x) + RANDOM.nextDouble() * spread + half;
        double py = Math.floor(y) + RANDOM.nextDouble() * spread;
        double pz = Math.floor(z) + RANDOM.nextDouble() * spread + half;
        while (!stack.func_190926_b()) {
            ItemEntity itementity = new ItemEntity(worldIn, px, py, pz, stack.func_77979_a(RANDOM.nextInt(21) + 10));
            itementity.func_213293_j(RANDOM.nextGaussian() * 0.05D, RANDOM.nextGaussian() * 0.05D + 0.2D, RANDOM.nextGaussian() * 0.05D);
            worldIn.func_217376_c(itementity);
        }
    }
}
