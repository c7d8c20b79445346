// Stand-in for Minecraft's mob categories (the game is not here).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
