// Stand-in for Minecraft's net.minecraft.entity.passive.GolemEntity: a built creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * Lacks Minecraft's golem overrides: no fall damage, never despawning.
 */
public abstract class GolemEntity extends CreatureEntity {
    protected GolemEntity(EntityType<? extends GolemEntity> type, World worldIn) {
        super(type, worldIn);
    }
}
