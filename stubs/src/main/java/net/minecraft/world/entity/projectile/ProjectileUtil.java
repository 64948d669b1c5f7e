// Stand-in for Minecraft: finds the nearest entity a segment passes through.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 start, Vec3 end, AABB searchBox, Predicate<Entity> filter, float margin) {
        EntityHitResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : level.getEntities()) {
            if (entity == shooter || !filter.test(entity) || !entity.getBoundingBox().intersects(searchBox)) continue;
            // No case for a start point already inside the box, which the game counts as a hit at
            // distance zero.
            Optional<Vec3> hit = entity.getBoundingBox().inflate(margin).clip(start, end);
            if (hit.isEmpty()) continue;
            double distance = start.distanceToSqr(hit.get());
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        return nearest;
    }
}
