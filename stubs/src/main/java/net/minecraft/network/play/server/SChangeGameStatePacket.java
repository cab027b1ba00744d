// Stand-in for Minecraft's net.minecraft.network.play.server.SChangeGameStatePacket: a game state change (6 = arrow hit a player).
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.IClientPlayNetHandler;

public class SChangeGameStatePacket implements IPacket<IClientPlayNetHandler> {
    private int state;
    private float value;

    public SChangeGameStatePacket(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public void func_148840_b(PacketBuffer buf) throws IOException {
        buf.writeByte(state);
        buf.writeFloat(value);
    }
}
