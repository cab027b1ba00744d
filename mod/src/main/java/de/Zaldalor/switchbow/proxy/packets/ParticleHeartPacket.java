/*
 * Carries one heart particle from server to client as six doubles: a position, then a motion.
 * encode and decode walk the fields in the same order. On receipt, the handler queues the spawn
 * onto the receiving side's main thread and marks the packet handled at once, so the particle
 * appears only after handle has returned.
 */
package de.Zaldalor.switchbow.proxy.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: one heart particle at the position, moving with the given motion.
 */
public class ParticleHeartPacket {

    private final double posX;
    private final double posY;
    private final double posZ;
    private final double motionX;
    private final double motionY;
    private final double motionZ;

    public ParticleHeartPacket(double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    /**
     * The write order here must match the constructor argument order used by decode, because the
     * buffer holds bare doubles with no names or tags. Swapping two writes would not fail; it
     * would silently swap the two values on the other side.
     */
    public static void encode(ParticleHeartPacket msg, PacketBuffer buf) {
        buf.writeDouble(msg.posX);
        buf.writeDouble(msg.posY);
        buf.writeDouble(msg.posZ);
        buf.writeDouble(msg.motionX);
        buf.writeDouble(msg.motionY);
        buf.writeDouble(msg.motionZ);
    }

    public static ParticleHeartPacket decode(PacketBuffer buf) {
        return new ParticleHeartPacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static class Handler {
        public static void handle(final ParticleHeartPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            // Sent to clients only, so the client world is the one to draw in.
            ctx.get().enqueueWork(() -> Minecraft.func_71410_x().field_71441_e.func_195594_a(ParticleTypes.field_197633_z, pkt.posX, pkt.posY, pkt.posZ, pkt.motionX, pkt.motionY, pkt.motionZ));
            ctx.get().setPacketHandled(true);
        }
    }
}
