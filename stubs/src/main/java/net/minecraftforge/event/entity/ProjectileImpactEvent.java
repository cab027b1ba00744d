// Stand-in for Forge's net.minecraftforge.event.entity.ProjectileImpactEvent: a projectile hit something; cancel to ignore the hit.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * The hit and the arrow have no getters here, unlike Forge's getRayTraceResult() and getArrow().
 */
@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final RayTraceResult ray;

    public ProjectileImpactEvent(Entity entity, RayTraceResult ray) {
        super(entity);
        this.ray = ray;
    }

    @Cancelable
    public static class Arrow extends ProjectileImpactEvent {
        private final AbstractArrowEntity arrow;

        public Arrow(AbstractArrowEntity arrow, RayTraceResult ray) {
            super(arrow, ray);
            this.arrow = arrow;
        }
    }
}
