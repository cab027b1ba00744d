package de.Zaldalor.switchbow.proxy.packets;

import de.Zaldalor.switchbow.tileentity.TileEntityPodest;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: the stack on the podest at x, y, z, so the client can draw it.
 */
public class TEPodestUpdatePacket {

    private final int x;
    private final int y;
    private final int z;
    private final ItemStack stack;

    public TEPodestUpdatePacket(int x, int y, int z, ItemStack stack) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    public static void encode(TEPodestUpdatePacket msg, PacketBuffer buf) {
        buf.writeInt(msg.x);
        buf.writeInt(msg.y);
        buf.writeInt(msg.z);
        buf.func_150788_a(msg.stack);
    }

    public static TEPodestUpdatePacket decode(PacketBuffer buf) {
        return new TEPodestUpdatePacket(buf.readInt(), buf.readInt(), buf.readInt(), buf.func_150791_c());
    }

    public static class Handler {
        public static void handle(final TEPodestUpdatePacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // Sent to every player, so the podest may be absent from this client's world (other
                // dimension, not loaded); then nothing changes.
                TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(pkt.x, pkt.y, pkt.z));
                if (tileEntity instanceof TileEntityPodest) {
                    ((TileEntityPodest) tileEntity).func_70299_a(0, pkt.stack);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
