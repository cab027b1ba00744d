// Stand-in for Minecraft's net.minecraft.network.IPacket: a packet written to and read from a PacketBuffer.
package net.minecraft.network;

import java.io.IOException;

public interface IPacket<T extends INetHandler> {
    /** readPacketData. */
    void func_148837_a(PacketBuffer buf) throws IOException;

    /** writePacketData. */
    void func_148840_b(PacketBuffer buf) throws IOException;

    /** processPacket. */
    void func_148833_a(T handler);
}
