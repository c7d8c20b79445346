// Stand-in for Minecraft's path computation type (the game is not here).
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
