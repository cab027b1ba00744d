package de.Zaldalor.switchbow.proxy;

import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.ItemSwitchCrossbow;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Client to server: the arrow the player switched to on the bow in hand 0 (main hand) or 1 (off
 * hand).
 */
public class SwitchBowHandler {

    private final int hand;
    private final ItemStack newArrow;

    public SwitchBowHandler(int hand, ItemStack newArrow) {
        this.hand = hand;
        this.newArrow = newArrow;
    }

    public static void encode(SwitchBowHandler msg, PacketBuffer buf) {
        buf.writeInt(msg.hand);
        buf.func_150788_a(msg.newArrow);
    }

    public static SwitchBowHandler decode(PacketBuffer buf) {
        return new SwitchBowHandler(buf.readInt(), buf.func_150791_c());
    }

    public static class Handler {
        public static void handle(final SwitchBowHandler pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ItemStack bow = ctx.get().getSender().func_184586_b(pkt.hand == 1 ? Hand.OFF_HAND : Hand.MAIN_HAND);
                // The bow may have left the hand since the client sent this; then nothing is set.
                if (bow.func_77973_b() instanceof ItemSwitchBow || bow.func_77973_b() instanceof ItemSwitchCrossbow) {
                    SwitchBowHelper.setSelectionArrow(bow, pkt.newArrow);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
