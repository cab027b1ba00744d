// Stand-in for Minecraft's net.minecraft.util.math.EntityRayTraceResult: a ray hit on an entity.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity field_216379_b;

    public EntityRayTraceResult(Entity entity, Vec3d hitVec) {
        super(hitVec);
        this.field_216379_b = entity;
    }

    public Entity func_216348_a() {
        return this.field_216379_b;
    }

    @Override
    public RayTraceResult.Type func_216346_c() {
        return RayTraceResult.Type.ENTITY;
    }
}
