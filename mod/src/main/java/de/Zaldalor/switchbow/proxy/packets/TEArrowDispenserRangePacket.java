package de.Zaldalor.switchbow.proxy.packets;

import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Client to server: the range of the arrow dispenser at x, y, z, as chosen in its GUI.
 */
public class TEArrowDispenserRangePacket {

    private final int x;
    private final int y;
    private final int z;
    private final float range;

    public TEArrowDispenserRangePacket(int x, int y, int z, float range) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.range = range;
    }

    public static void encode(TEArrowDispenserRangePacket msg, PacketBuffer buf) {
        buf.writeInt(msg.x);
        buf.writeInt(msg.y);
        buf.writeInt(msg.z);
        buf.writeFloat(msg.range);
    }

    public static TEArrowDispenserRangePacket decode(PacketBuffer buf) {
        return new TEArrowDispenserRangePacket(buf.readInt(), buf.readInt(), buf.readInt(), buf.readFloat());
    }

    public static class Handler {
        public static void handle(final TEArrowDispenserRangePacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // Looked up in the sender's world; anything but an arrow dispenser there is left
                // alone.
                World world = ctx.get().getSender().field_70170_p;
                BlockPos pos = new BlockPos(pkt.x, pkt.y, pkt.z);
                TileEntity tileEntity = world.func_175625_s(pos);
                if (tileEntity instanceof TileEntityArrowDispenser) {
                    ((TileEntityArrowDispenser) tileEntity).setRange(pkt.range);
                    // The block update sends the new settings on to every client that shows it.
                    BlockState state = world.func_180495_p(pos);
                    world.func_184138_a(pos, state, state, 3);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
