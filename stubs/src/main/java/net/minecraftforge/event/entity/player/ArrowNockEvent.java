// Stand-in for Forge's net.minecraftforge.event.entity.player.ArrowNockEvent: a bow is drawn; a listener may set the result.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArrowNockEvent extends PlayerEvent {
    private final ItemStack bow;
    private final Hand hand;
    private final World world;
    private final boolean hasAmmo;
    /**
     * No setAction() here, so getAction() stays null, unlike Forge's event.
     */
    private ActionResult<ItemStack> action;

    public ArrowNockEvent(PlayerEntity player, ItemStack item, Hand hand, World world, boolean hasAmmo) {
        super(player);
        this.bow = item;
        this.hand = hand;
        this.world = world;
        this.hasAmmo = hasAmmo;
    }

    public ActionResult<ItemStack> getAction() {
        return action;
    }
}
