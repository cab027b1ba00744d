package de.Zaldalor.switchbow.proxy.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: the particles of one block hit by an arrow explosion. ex/ey/ez is the
 * explosion centre, d0/d1/d2 a point in the block and d3/d4/d5 the motion away from the centre.
 */
public class ParticleExplosionPacket {

    private final double ex;
    private final double ey;
    private final double ez;
    private final double d0;
    private final double d1;
    private final double d2;
    private final double d3;
    private final double d4;
    private final double d5;

    public ParticleExplosionPacket(double ex, double ey, double ez, double d0, double d1, double d2, double d3, double d4, double d5) {
        this.ex = ex;
        this.ey = ey;
        this.ez = ez;
        this.d0 = d0;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
    }

    public static void encode(ParticleExplosionPacket msg, PacketBuffer buf) {
        buf.writeDouble(msg.ex);
        buf.writeDouble(msg.ey);
        buf.writeDouble(msg.ez);
        buf.writeDouble(msg.d0);
        buf.writeDouble(msg.d1);
        buf.writeDouble(msg.d2);
        buf.writeDouble(msg.d3);
        buf.writeDouble(msg.d4);
        buf.writeDouble(msg.d5);
    }

    public static ParticleExplosionPacket decode(PacketBuffer buf) {
        return new ParticleExplosionPacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static class Handler {
        public static void handle(final ParticleExplosionPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // A poof halfway between the centre and the block, and smoke at the block, both
                // moving outward.
                Minecraft.func_71410_x().field_71441_e.func_195594_a(ParticleTypes.field_197598_I, (pkt.d0 + pkt.ex) / 2.0D, (pkt.d1 + pkt.ey) / 2.0D, (pkt.d2 + pkt.ez) / 2.0D, pkt.d3, pkt.d4, pkt.d5);
                Minecraft.func_71410_x().field_71441_e.func_195594_a(ParticleTypes.field_197601_L, pkt.d0, pkt.d1, pkt.d2, pkt.d3, pkt.d4, pkt.d5);
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
