// Stand-in for Forge's net.minecraftforge.fml.network.FMLPlayMessages: the entity spawn and container open messages.
package net.minecraftforge.fml.network;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
    /** Spawns an entity of a mod's type on the client, through the type's custom client factory. */
    public static class SpawnEntity implements IPacket<INetHandler> {
        private ResourceLocation typeName;
        private int entityId;
        private UUID uuid;
        private double posX;
        private double posY;
        private double posZ;
        private float yaw;
        private float pitch;
        private double velX;
        private double velY;
        private double velZ;

        public SpawnEntity(Entity e) {
            this.typeName = e.func_200600_R().getRegistryName();
            this.entityId = e.func_145782_y();
            this.uuid = e.func_110124_au();
            this.posX = e.field_70165_t;
            this.posY = e.field_70163_u;
            this.posZ = e.field_70161_v;
            this.yaw = e.field_70177_z;
            this.pitch = e.field_70125_A;
            Vec3d motion = e.func_213322_ci();
            this.velX = motion.field_72450_a;
            this.velY = motion.field_72448_b;
            this.velZ = motion.field_72449_c;
        }

        /**
         * Forge identifies the type by numeric registry id, packs yaw and pitch into bytes, sends
         * velocity as clamped shorts and appends any IEntityAdditionalSpawnData. This stub writes
         * the type name, full floats and doubles, and no extra data.
         */
        public static void encode(SpawnEntity msg, PacketBuffer buf) {
            buf.func_192572_a(msg.typeName);
            buf.func_150787_b(msg.entityId);
            buf.func_179252_a(msg.uuid);
            buf.writeDouble(msg.posX);
            buf.writeDouble(msg.posY);
            buf.writeDouble(msg.posZ);
            buf.writeFloat(msg.yaw);
            buf.writeFloat(msg.pitch);
            buf.writeDouble(msg.velX);
            buf.writeDouble(msg.velY);
            buf.writeDouble(msg.velZ);
        }

        /** Builds the client's copy of the entity in the given world and adds it there; null for an unknown type. */
        public static Entity spawn(SpawnEntity msg, World world) {
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(msg.typeName);
            if (type == null) {
                return null;
            }
            Entity e = type.customClientSpawn(msg, world);
            if (e == null) {
                return null;
            }
            e.func_145769_d(msg.entityId);
            e.func_184221_a(msg.uuid);
            e.func_70012_b(msg.posX, msg.posY, msg.posZ, msg.yaw, msg.pitch);
            e.func_213293_j(msg.velX, msg.velY, msg.velZ);
            // This stub spawns the entity at once on the calling thread. Forge's handler queues
            // the spawn through enqueueWork on the client's main thread.
            world.func_217376_c(e);
            return e;
        }

        @Override
        public void func_148840_b(PacketBuffer buf) throws IOException {
            encode(this, buf);
        }
    }

    /** Tells the client to open the screen of a container the server opened; carries the extra data the server wrote. */
    public static class OpenContainer {
        private final ResourceLocation id;
        private final int windowId;
        private final PacketBuffer additionalData;

        public OpenContainer(ResourceLocation id, int windowId, PacketBuffer additionalData) {
            this.id = id;
            this.windowId = windowId;
            this.additionalData = additionalData;
        }

        public static void encode(OpenContainer msg, PacketBuffer buf) {
            buf.func_192572_a(msg.id);
            buf.func_150787_b(msg.windowId);
            byte[] data = msg.additionalData.array();
            buf.func_150787_b(data.length);
            buf.writeBytes(data);
        }

        public static OpenContainer decode(PacketBuffer buf) {
            ResourceLocation id = buf.func_192575_l();
            int windowId = buf.func_150792_a();
            byte[] data = new byte[buf.func_150792_a()];
            buf.readBytes(data);
            return new OpenContainer(id, windowId, new PacketBuffer(data));
        }

        public ResourceLocation getId() {
            return id;
        }

        public PacketBuffer getAdditionalData() {
            return additionalData;
        }
    }
}
