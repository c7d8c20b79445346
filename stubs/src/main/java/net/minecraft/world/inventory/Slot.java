// Stand-in for Minecraft's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    public final int index;
    private final AbstractContainerMenu menu;
    private ItemStack item = ItemStack.EMPTY;

    public Slot(AbstractContainerMenu menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * The stack lives in the slot itself, not in a Container.
     */
    public void set(ItemStack stack) {
        this.item = stack;
        menu.slotsChanged(this);
    }
}
