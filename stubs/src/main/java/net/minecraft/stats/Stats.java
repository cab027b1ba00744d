// Stand-in for Minecraft's net.minecraft.stats.Stats: the statistic types the mod counts.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    /** Times an item was used. */
    public static final StatType<Item> field_75929_E = new StatType<>("minecraft:used");
}
