// Stand-in for Minecraft's net.minecraft.client.util.ITooltipFlag: the tooltip mode passed to an item's tooltip method.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
