// Stand-in for Forge's net.minecraftforge.event.entity.player.ArrowLooseEvent: a bow is released; listeners may change the charge or cancel.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ArrowLooseEvent extends PlayerEvent {
    private final ItemStack bow;
    private final World world;
    private final boolean hasAmmo;
    /**
     * No setCharge() here, so listeners cannot change the charge, unlike Forge.
     */
    private int charge;

    public ArrowLooseEvent(PlayerEntity player, ItemStack bow, World world, int charge, boolean hasAmmo) {
        super(player);
        this.bow = bow;
        this.world = world;
        this.charge = charge;
        this.hasAmmo = hasAmmo;
    }

    public int getCharge() {
        return charge;
    }
}
