// Stand-in for Minecraft's net.minecraft.advancements.criterion.KilledByCrossbowTrigger: remembers each time a player's shot killed entities.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class KilledByCrossbowTrigger {
    /** One entry per trigger: the player, the entities killed and the distinct entity-type count. */
    public final List<Object[]> triggered = new ArrayList<>();

    public void func_215105_a(ServerPlayerEntity player, Collection<Entity> victims, int uniqueEntityTypes) {
        this.triggered.add(new Object[] { player, new ArrayList<Entity>(victims), uniqueEntityTypes });
    }
}
