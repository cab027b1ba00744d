/*
 * Passes one water-drop particle from server to client: six doubles go out in field order and come
 * back in that same order. The handler does not draw anything itself. Instead it forwards all six
 * values unchanged to the mod's proxy on the main thread, so what appears depends on which proxy
 * is installed on that side.
 */
package de.Zaldalor.switchbow.proxy.packets;

import de.Zaldalor.switchbow.Initial;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: one dripping-water particle at the position.
 */
public class ParticleWaterDropPacket {

    private final double posX;
    private final double posY;
    private final double posZ;
    private final double motionX;
    private final double motionY;
    private final double motionZ;

    public ParticleWaterDropPacket(double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public static void encode(ParticleWaterDropPacket msg, PacketBuffer buf) {
        buf.writeDouble(msg.posX);
        buf.writeDouble(msg.posY);
        buf.writeDouble(msg.posZ);
        buf.writeDouble(msg.motionX);
        buf.writeDouble(msg.motionY);
        buf.writeDouble(msg.motionZ);
    }

    /**
     * The argument reads run left to right, matching the write order in encode. Each double is 8
     * bytes, so a well-formed packet is 48 bytes; a shorter buffer makes one of these reads throw.
     */
    public static ParticleWaterDropPacket decode(PacketBuffer buf) {
        return new ParticleWaterDropPacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static class Handler {
        public static void handle(final ParticleWaterDropPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            // The CommonProxy hook is empty, so only a client draws anything.
            ctx.get().enqueueWork(() -> Initial.proxy.SpawnParticleWater(pkt.posX, pkt.posY, pkt.posZ, pkt.motionX, pkt.motionY, pkt.motionZ));
            ctx.get().setPacketHandled(true);
        }
    }
}
