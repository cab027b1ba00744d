// Stand-in for Minecraft's net.minecraft.pathfinding.PathType: the kind of mover a path is asked for.
package net.minecraft.pathfinding;

public enum PathType {
    LAND,
    WATER,
    AIR;
}
