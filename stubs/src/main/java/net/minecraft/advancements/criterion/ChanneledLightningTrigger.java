// Stand-in for Minecraft's net.minecraft.advancements.criterion.ChanneledLightningTrigger: remembers each time a player's lightning struck entities.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ChanneledLightningTrigger {
    /** One entry per trigger: the player and the entities struck. */
    public final List<Object[]> triggered = new ArrayList<>();

    public void func_204814_a(ServerPlayerEntity player, Collection<? extends Entity> entityTriggered) {
        this.triggered.add(new Object[] { player, new ArrayList<Entity>(entityTriggered) });
    }
}
