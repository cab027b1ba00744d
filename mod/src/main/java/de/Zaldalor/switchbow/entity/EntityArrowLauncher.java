package de.Zaldalor.switchbow.entity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * The stand-in shooter of the arrow dispenser: the arrow items build their entity from a
 * shooter, so the block places one of these at the spawn point and hands it over. It is never
 * spawned, so its type is never registered.
 */
public class EntityArrowLauncher extends LivingEntity {

    private static final EntityType<EntityArrowLauncher> TypeEntityArrowLauncher = EntityType.Builder.<EntityArrowLauncher>func_220322_a((type, world) -> new EntityArrowLauncher(world), EntityClassification.MISC).func_206830_a("");

    public EntityArrowLauncher(World worldIn) {
        super(TypeEntityArrowLauncher, worldIn);
    }
}
