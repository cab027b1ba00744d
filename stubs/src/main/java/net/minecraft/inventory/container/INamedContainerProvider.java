// Stand-in for Minecraft's net.minecraft.inventory.container.INamedContainerProvider: something with a name that makes a container for a player.
package net.minecraft.inventory.container;

public interface INamedContainerProvider {
}
