/*
 * Carries a command number and a boolean between network sides. On receipt, the handler updates
 * the SwitchBowConfig entries picked by the number and then calls
 * WriteLoadConfig.rewriteConfigSwitchBow. encode writes the int before the boolean and decode
 * reads them in that same order, so the two must change together.
 */
package de.Zaldalor.switchbow.proxy.packets;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.Config.WriteLoadConfig;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ClientCommandPacket {

	private final int command;
	private final boolean flag;

	public ClientCommandPacket(int command, boolean flag) {
		this.command = command;
		this.flag = flag;
	}

	public static void encode(ClientCommandPacket msg, PacketBuffer buf) {
	    buf.writeInt(msg.command);
	    buf.writeBoolean(msg.flag);
	}

	public static ClientCommandPacket decode(PacketBuffer buf) {
			return new ClientCommandPacket(buf.readInt(), buf.readBoolean());
	}

	public static class Handler {
		public static void handle(final ClientCommandPacket pkt, Supplier<NetworkEvent.Context> ctx) {
			// The switch runs later as queued work, while setPacketHandled(true) below is called
			// at once; command numbers other than 0, 1 and 2 change nothing.
			ctx.get().enqueueWork(() -> {
				switch (pkt.command) {
				// Command 0 ignores flag and sets all four position entries to -99.
				case 0:
					// Reset gui Config
					SwitchBowConfig.arrowPicPosX.setInteger(-99);
					SwitchBowConfig.arrowPicPosY.setInteger(-99);
					SwitchBowConfig.arrowStringPosX.setInteger(-99);
					SwitchBowConfig.arrowStringPosY.setInteger(-99);
					WriteLoadConfig.rewriteConfigSwitchBow();
					break;
				case 1: // set scope
					SwitchBowConfig.showScope.setBool(pkt.flag);
					WriteLoadConfig.rewriteConfigSwitchBow();
					break;
				case 2: // mouseWheel
					SwitchBowConfig.useMouseWheel.setBool(pkt.flag);
					WriteLoadConfig.rewriteConfigSwitchBow();
					break;
				}
			});
			ctx.get().setPacketHandled(true);
		}
	}
}
