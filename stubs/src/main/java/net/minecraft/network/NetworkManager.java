// Stand-in for Minecraft's net.minecraft.network.NetworkManager: one connection; keeps the packets sent over it.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private boolean channelOpen = true;
    public final List<IPacket<?>> sentPackets = new ArrayList<>();

    /** sendPacket: the packet is written and kept (no socket in the stand-in). */
    public void func_179290_a(IPacket<?> packet) {
        sentPackets.add(packet);
    }

    /** isChannelOpen. */
    public boolean func_150724_d() {
        return channelOpen;
    }
}
