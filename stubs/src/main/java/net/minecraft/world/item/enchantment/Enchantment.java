// Stand-in for Minecraft's enchantment (the game is not here).
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
