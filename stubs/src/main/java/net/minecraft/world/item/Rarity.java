// Stand-in for Minecraft's item rarity (the game is not here).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
