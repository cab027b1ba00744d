// Stand-in for Minecraft's net.minecraft.client.entity.player.ClientPlayerEntity: the player on the client, in a
// ClientWorld, with its game mode's spectator flag.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    private boolean spectator;

    public ClientPlayerEntity(ClientWorld world, String name) {
        super(world, name);
    }

    @Override
    public boolean func_175149_v() {
        return this.spectator;
    }
}
