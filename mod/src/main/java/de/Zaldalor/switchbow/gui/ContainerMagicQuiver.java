package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.item.ItemMagicQuiver;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * The quiver container with the magic quiver's 18 slots (0..17); the player's main inventory
 * follows at 18..44 and the hotbar at 45..53.
 */
public class ContainerMagicQuiver extends ContainerQuiver {

    public ContainerMagicQuiver(PlayerEntity player, ItemStack quiver) {
        super(player, quiver, ItemMagicQuiver.getInventorysize());
    }
}
