// Stand-in for Minecraft's text formats (the game is not here).
package net.minecraft;

public enum ChatFormatting {
    LIGHT_PURPLE
}
