// Stand-in for Minecraft's net.minecraft.entity.player.ServerPlayerEntity: the server-side player with its server and connection.
package net.minecraft.entity.player;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    /** Set by whoever connects the player; packets to the client go through it. */
    public ServerPlayNetHandler field_71135_a;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld worldIn, String name) {
        super(worldIn, name);
        this.field_71133_b = server;
    }

}
