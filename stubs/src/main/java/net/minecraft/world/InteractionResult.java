// Stand-in for Minecraft's interaction result (the game is not here).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS
}
