/*
 * Sends one particle for a podest from server to client as a position and a motion. On the main
 * thread, the handler forwards them to the proxy's podest hook together with a world taken from
 * the client side. The proxy therefore receives the world as an argument rather than looking it up
 * itself.
 */
package de.Zaldalor.switchbow.proxy.packets;

import de.Zaldalor.switchbow.Initial;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: one transformation particle at a corner of a working podest.
 */
public class TEPodestParticlePacket {

    private final double posX;
    private final double posY;
    private final double posZ;
    private final double motionX;
    private final double motionY;
    private final double motionZ;

    public TEPodestParticlePacket(double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public static void encode(TEPodestParticlePacket msg, PacketBuffer buf) {
        buf.writeDouble(msg.posX);
        buf.writeDouble(msg.posY);
        buf.writeDouble(msg.posZ);
        buf.writeDouble(msg.motionX);
        buf.writeDouble(msg.motionY);
        buf.writeDouble(msg.motionZ);
    }

    /**
     * With six 8-byte doubles the body is 48 bytes. decode reads them in the order encode wrote
     * them, relying on left-to-right evaluation of the constructor arguments.
     */
    public static TEPodestParticlePacket decode(PacketBuffer buf) {
        return new TEPodestParticlePacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static class Handler {
        public static void handle(final TEPodestParticlePacket pkt, Supplier<NetworkEvent.Context> ctx) {
            // Only sent to players near the podest in its dimension, so the client player's world
            // is the podest's world.
            ctx.get().enqueueWork(() -> Initial.proxy.SpawnPodestParticle(Minecraft.func_71410_x().field_71439_g.field_70170_p, pkt.posX, pkt.posY, pkt.posZ, pkt.motionX, pkt.motionY, pkt.motionZ));
            // The packet is marked handled right away; the queued spawn itself runs later, when
            // the main thread reaches it.
            ctx.get().setPacketHandled(true);
        }
    }
}
