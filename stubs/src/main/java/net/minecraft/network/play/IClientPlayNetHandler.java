// Stand-in for Minecraft's net.minecraft.network.play.IClientPlayNetHandler: the client's handler of play packets.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SSpawnGlobalEntityPacket;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;

public interface IClientPlayNetHandler extends INetHandler {
    /** handleChangeGameState. */
    void func_147252_a(SChangeGameStatePacket packet);

    /** handleSpawnGlobalEntity. */
    void func_147292_a(SSpawnGlobalEntityPacket packet);

    /** handleUpdateTileEntity. */
    void func_147273_a(SUpdateTileEntityPacket packet);
}
