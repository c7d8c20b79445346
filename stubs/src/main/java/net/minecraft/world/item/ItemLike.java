// Stand-in for Minecraft's item-like (the game is not here).
package net.minecraft.world.item;

public interface ItemLike {
    Item asItem();
}
