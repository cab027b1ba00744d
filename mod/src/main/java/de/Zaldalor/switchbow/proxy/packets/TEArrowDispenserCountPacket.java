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
 * Client to server: the number of arrows shot at once of the arrow dispenser at x, y, z, as chosen in its GUI.
 */
public class TEArrowDispenserCountPacket {

    private final int x;
    private final int y;
    private final int z;
    private final int count;

    public TEArrowDispenserCountPacket(int x, int y, int z, int count) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.count = count;
    }

    public static void encode(TEArrowDispenserCountPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.x);
        buf.writeInt(msg.y);
        buf.writeInt(msg.z);
        buf.writeInt(msg.count);
    }

    public static TEArrowDispenserCountPacket decode(PacketBuffer buf) {
        return new TEArrowDispenserCountPacket(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static class Handler {
        public static void handle(final TEArrowDispenserCountPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // Looked up in the sender's world; anything but an arrow dispenser there is left
                // alone.
                World world = ctx.get().getSender().field_70170_p;
                BlockPos pos = new BlockPos(pkt.x, pkt.y, pkt.z);
                TileEntity tileEntity = world.func_175625_s(pos);
                if (tileEntity instanceof TileEntityArrowDispenser) {
                    ((TileEntityArrowDispenser) tileEntity).setCount(pkt.count);
                    // The block update sends the new settings on to every client that shows it.
                    BlockState state = world.func_180495_p(pos);
                    world.func_184138_a(pos, state, state, 3);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
