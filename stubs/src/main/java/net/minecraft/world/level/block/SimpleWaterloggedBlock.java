// Stand-in for Minecraft's marker of blocks that can hold water (the game is not here).
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
