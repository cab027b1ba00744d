package de.Zaldalor.switchbow.proxy.packets;

import de.Zaldalor.switchbow.Initial;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: one freeze particle at the position. The last three values go to the proxy as
 * they were sent.
 */
public class ParticleFreezePacket {

    private final double posX;
    private final double posY;
    private final double posZ;
    private final double d0;
    private final double d1;
    private final double d2;

    public ParticleFreezePacket(double posX, double posY, double posZ, double d0, double d1, double d2) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.d0 = d0;
        this.d1 = d1;
        this.d2 = d2;
    }

    public static void encode(ParticleFreezePacket msg, PacketBuffer buf) {
        buf.writeDouble(msg.posX);
        buf.writeDouble(msg.posY);
        buf.writeDouble(msg.posZ);
        buf.writeDouble(msg.d0);
        buf.writeDouble(msg.d1);
        buf.writeDouble(msg.d2);
    }

    public static ParticleFreezePacket decode(PacketBuffer buf) {
        return new ParticleFreezePacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static class Handler {
        public static void handle(final ParticleFreezePacket pkt, Supplier<NetworkEvent.Context> ctx) {
            // The CommonProxy hook is empty, so only a client draws anything.
            ctx.get().enqueueWork(() -> Initial.proxy.SpawnParticleFreeze(pkt.posX, pkt.posY, pkt.posZ, pkt.d0, pkt.d1, pkt.d2));
            ctx.get().setPacketHandled(true);
        }
    }
}
