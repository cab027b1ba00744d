// Stand-in for Forge's net.minecraftforge.client.event.RenderSpecificHandEvent: one first-person hand about to be
// drawn; cancelling it hides that hand.
package net.minecraftforge.client.event;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderSpecificHandEvent extends Event {
    private final Hand hand;
    private final float partialTicks;
    private final ItemStack stack;

    public RenderSpecificHandEvent(Hand hand, float partialTicks, ItemStack stack) {
        this.hand = hand;
        this.partialTicks = partialTicks;
        this.stack = stack;
    }

    public Hand getHand() {
        return this.hand;
    }
}
