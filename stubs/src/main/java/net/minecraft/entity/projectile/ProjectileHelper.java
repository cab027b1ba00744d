// Stand-in for Minecraft's net.minecraft.entity.projectile.ProjectileHelper: finds the nearest entity a moving projectile's path crosses.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public final class ProjectileHelper {
    private ProjectileHelper() {
    }

    /**
     * The entity inside boundingBox (other than projectile, passing filter) whose box, grown by 0.3, the segment
     * startVec-endVec enters first (not one whose box holds startVec); null when there is none.
     */
    @Nullable
    public static EntityRayTraceResult func_221271_a(World worldIn, Entity projectile, Vec3d startVec, Vec3d endVec,
            AxisAlignedBB boundingBox, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        Vec3d hitVec = null;
        for (Entity entity : worldIn.func_175674_a(projectile, boundingBox, filter)) {
            AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(0.3D);
            if (box.func_72318_a(startVec)) {
                continue; // a path that starts inside the box enters none of its faces
            }
            Optional<Vec3d> optional = box.func_216365_b(startVec, endVec);
            if (optional.isPresent()) {
                double d = startVec.func_72436_e(optional.get());
                if (d < best) {
                    hit = entity;
                    hitVec = optional.get();
                    best = d;
                }
            }
        }
        return hit == null ? null : new EntityRayTraceResult(hit, hitVec);
    }
}
