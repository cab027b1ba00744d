// Stand-in for Minecraft's net.minecraft.network.IPacket: a packet written to and read from a PacketBuffer.
package net.minecraft.network;

import java.io.IOException;

public interface IPacket<T extends INetHandler> {
    /** writePacketData. */
    void func_148840_b(PacketBuffer buf) throws IOException;
}
