// Stand-in for Minecraft's net.minecraft.dispenser.IBlockSource: a block in a world, seen from its centre.
package net.minecraft.dispenser;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockSource extends IPosition {
    BlockPos func_180699_d();

    BlockState func_189992_e();

    <T extends TileEntity> T func_150835_j();

    World func_197524_h();
}
