// Stand-in for Minecraft's text formats.
package net.minecraft;

public enum ChatFormatting {
    LIGHT_PURPLE
}
