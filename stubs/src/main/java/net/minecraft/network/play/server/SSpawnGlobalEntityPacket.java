// Stand-in for Minecraft's net.minecraft.network.play.server.SSpawnGlobalEntityPacket: spawns a lightning bolt on clients.
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.IClientPlayNetHandler;

public class SSpawnGlobalEntityPacket implements IPacket<IClientPlayNetHandler> {
    private int entityId;
    private double x;
    private double y;
    private double z;
    private int type;

    public SSpawnGlobalEntityPacket(Entity entity) {
        this.entityId = entity.func_145782_y();
        this.x = entity.field_70165_t;
        this.y = entity.field_70163_u;
        this.z = entity.field_70161_v;
        // Every entity gets type 1 here, while the game sets it only for a lightning bolt.
        this.type = 1;
    }

    @Override
    public void func_148840_b(PacketBuffer buf) throws IOException {
        buf.func_150787_b(entityId);
        buf.writeByte(type);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }
}
