// Stand-in for Minecraft's hands (the game is not here).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
