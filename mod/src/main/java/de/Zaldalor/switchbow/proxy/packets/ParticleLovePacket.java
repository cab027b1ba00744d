package de.Zaldalor.switchbow.proxy.packets;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: one heart somewhere on the box of an entity under the love effect. The
 * position is the entity's feet, width and height its size.
 */
public class ParticleLovePacket {

    private static final Random RNG = new Random();
    private final double posX;
    private final double posY;
    private final double posZ;
    private final float width;
    private final float height;

    public ParticleLovePacket(double posX, double posY, double posZ, float width, float height) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.width = width;
        this.height = height;
    }

    public static void encode(ParticleLovePacket msg, PacketBuffer buf) {
        buf.writeDouble(msg.posX);
        buf.writeDouble(msg.posY);
        buf.writeDouble(msg.posZ);
        buf.writeFloat(msg.width);
        buf.writeFloat(msg.height);
    }

    public static ParticleLovePacket decode(PacketBuffer buf) {
        return new ParticleLovePacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.readFloat());
    }

    public static class Handler {
        public static void handle(final ParticleLovePacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // x and z fall within +-width of the entity, y from 0.5 to 0.5+height above its
                // feet; the heart drifts slowly in a random direction.
                double x = pkt.posX + (double)(RNG.nextFloat() * pkt.width * 2.0F) - (double)pkt.width;
                double y = pkt.posY + 0.5D + (double)(RNG.nextFloat() * pkt.height);
                double z = pkt.posZ + (double)(RNG.nextFloat() * pkt.width * 2.0F) - (double)pkt.width;
                Minecraft.func_71410_x().field_71441_e.func_195594_a(ParticleTypes.field_197633_z, x, y, z, RNG.nextGaussian() * 0.02D, RNG.nextGaussian() * 0.02D, RNG.nextGaussian() * 0.02D);
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
