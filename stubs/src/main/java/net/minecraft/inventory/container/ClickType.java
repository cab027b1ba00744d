// Stand-in for Minecraft's net.minecraft.inventory.container.ClickType: the kinds of slot clicks.
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    CLONE,
    THROW,
    QUICK_CRAFT,
    PICKUP_ALL
}
