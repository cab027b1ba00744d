// Stand-in for Minecraft's net.minecraft.network.play.server.SUpdateTileEntityPacket: a tile entity's data for clients.
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.IClientPlayNetHandler;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket implements IPacket<IClientPlayNetHandler> {
    private BlockPos blockPos;
    private int tileEntityType;
    private CompoundNBT nbt;

    public SUpdateTileEntityPacket(BlockPos pos, int tileEntityType, CompoundNBT compound) {
        this.blockPos = pos;
        this.tileEntityType = tileEntityType;
        this.nbt = compound;
    }

    @Override
    public void func_148840_b(PacketBuffer buf) throws IOException {
        buf.func_179255_a(blockPos);
        // The type goes out as four bytes here, while the game writes it as a single byte.
        buf.writeInt(tileEntityType);
        buf.func_150786_a(nbt);
    }

    /** getNbtCompound. */
    public CompoundNBT func_148857_g() {
        return nbt;
    }
}
