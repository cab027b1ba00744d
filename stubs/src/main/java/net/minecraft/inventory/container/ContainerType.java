// Stand-in for Minecraft's net.minecraft.inventory.container.ContainerType: the kind of a container (only passed to Container's constructor here).
package net.minecraft.inventory.container;

public class ContainerType<T extends Container> {
}
