// Stand-in for Forge's net.minecraftforge.event.entity.living.EnderTeleportEvent: a teleport about to happen; cancel to stop it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EnderTeleportEvent extends LivingEvent {
    /**
     * Listeners cannot change the target or damage here, unlike Forge, which offers setTargetX/Y/Z
     * and setAttackDamage.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    private float attackDamage;

    public EnderTeleportEvent(LivingEntity entity, double targetX, double targetY, double targetZ, float attackDamage) {
        super(entity);
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.attackDamage = attackDamage;
    }

    public double getTargetX() {
        return targetX;
    }

    public double getTargetY() {
        return targetY;
    }

    public double getTargetZ() {
        return targetZ;
    }

    public float getAttackDamage() {
        return attackDamage;
    }
}
