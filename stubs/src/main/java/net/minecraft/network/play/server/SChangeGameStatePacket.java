// Stand-in for Minecraft's net.minecraft.network.play.server.SChangeGameStatePacket: a game state change (6 = arrow hit a player).
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.IClientPlayNetHandler;

public class SChangeGameStatePacket implements IPacket<IClientPlayNetHandler> {
    private int state;
    private float value;

    public SChangeGameStatePacket() {
    }

    public SChangeGameStatePacket(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public void func_148837_a(PacketBuffer buf) throws IOException {
        state = buf.readUnsignedByte();
        value = buf.readFloat();
    }

    @Override
    public void func_148840_b(PacketBuffer buf) throws IOException {
        buf.writeByte(state);
        buf.writeFloat(value);
    }

    @Override
    public void func_148833_a(IClientPlayNetHandler handler) {
        handler.func_147252_a(this);
    }

    /** getGameState. */
    public int func_149138_c() {
        return state;
    }

    /** getValue. */
    public float func_149137_d() {
        return value;
    }
}
