// Stand-in for Minecraft's net.minecraft.network.play.IClientPlayNetHandler: the client's handler of play packets.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;

public interface IClientPlayNetHandler extends INetHandler {
}
