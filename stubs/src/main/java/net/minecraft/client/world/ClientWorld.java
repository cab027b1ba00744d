// Stand-in for Minecraft's net.minecraft.client.world.ClientWorld: the client's world (isRemote); the particles asked
// of it stay in World's particle log.
package net.minecraft.client.world;

import net.minecraft.world.World;

public class ClientWorld extends World {

    public ClientWorld() {
        super(true);
    }
}
