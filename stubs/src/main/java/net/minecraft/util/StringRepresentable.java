// Stand-in for Minecraft's StringRepresentable (the game is not here).
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
