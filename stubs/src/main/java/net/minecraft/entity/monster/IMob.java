// Stand-in for Minecraft's net.minecraft.entity.monster.IMob: marks hostile mobs.
package net.minecraft.entity.monster;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;

public interface IMob {
    Predicate<Entity> field_175450_e = entity -> entity instanceof IMob;
}
