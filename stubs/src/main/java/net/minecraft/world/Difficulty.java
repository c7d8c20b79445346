// Stand-in for Minecraft's difficulty (the game is not here).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
