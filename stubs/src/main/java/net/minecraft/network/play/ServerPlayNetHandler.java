// Stand-in for Minecraft's net.minecraft.network.play.ServerPlayNetHandler: a player's connection on the server.
package net.minecraft.network.play;

import java.io.IOException;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetHandler implements INetHandler {
    private final MinecraftServer server;
    public final NetworkManager field_147371_a;
    public ServerPlayerEntity field_147369_b;

    public ServerPlayNetHandler(MinecraftServer server, NetworkManager networkManager, ServerPlayerEntity player) {
        this.server = server;
        this.field_147371_a = networkManager;
        this.field_147369_b = player;
    }

    /** sendPacket: the packet is written to a buffer (as the wire would) and handed to the connection. */
    public void func_147359_a(IPacket<?> packet) {
        try {
            packet.func_148840_b(new PacketBuffer());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        field_147371_a.func_179290_a(packet);
    }

    @Override
    public NetworkManager func_147298_b() {
        return field_147371_a;
    }
}
