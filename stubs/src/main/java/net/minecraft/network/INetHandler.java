// Stand-in for Minecraft's net.minecraft.network.INetHandler: something that processes packets.
package net.minecraft.network;

public interface INetHandler {
    /** getNetworkManager. */
    NetworkManager func_147298_b();
}
