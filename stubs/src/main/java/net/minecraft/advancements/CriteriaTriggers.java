// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers: the advancement triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ChanneledLightningTrigger;
import net.minecraft.advancements.criterion.KilledByCrossbowTrigger;

public class CriteriaTriggers {
    public static final ChanneledLightningTrigger field_204812_E = new ChanneledLightningTrigger();
    public static final KilledByCrossbowTrigger field_215100_G = new KilledByCrossbowTrigger();
}
