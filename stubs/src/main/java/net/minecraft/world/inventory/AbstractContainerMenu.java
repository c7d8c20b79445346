// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    private final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    /**
     * Takes a Slot here, whereas Minecraft's takes the changed Container.
     */
    public void slotsChanged(Slot slot) {
    }
}
