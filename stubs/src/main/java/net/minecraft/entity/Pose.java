// Stand-in for Minecraft's net.minecraft.entity.Pose: the body posture of an entity.
package net.minecraft.entity;

public enum Pose {
    STANDING,
    FALL_FLYING,
    SLEEPING,
    SWIMMING,
    SPIN_ATTACK,
    SNEAKING,
    DYING;
}
