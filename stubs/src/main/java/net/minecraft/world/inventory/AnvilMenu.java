// Stand-in for Minecraft's anvil menu. Its own cost rule: prior work (at most 40 a side) plus
// the enchantment levels carried over; 40 or more is too expensive unless building instantly.
package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class AnvilMenu extends AbstractContainerMenu {
    private final Player player;
    private final DataSlot cost = DataSlot.standalone();

    public AnvilMenu(int containerId, Player player) {
        this.player = player;
        for (int i = 0; i < 3; i++) {
            addSlot(new Slot(this, i));
        }
    }

    public int getCost() {
        return cost.get();
    }

    @Override
    public void slotsChanged(Slot slot) {
        if (slot.index < 2) {
            createResult();
        }
    }

    public void createResult() {
        ItemStack left = getSlot(0).getItem();
        ItemStack right = getSlot(1).getItem();
        if (left.isEmpty()) {
            cost.set(0);
            getSlot(2).set(ItemStack.EMPTY);
            return;
        }
        ItemStack result = left.copy();
        int levels = Math.min(left.getOrDefault(DataComponents.REPAIR_COST, 0), 40)
                + Math.min(right.getOrDefault(DataComponents.REPAIR_COST, 0), 40);
        // Copies every enchantment from the right stack with no compatibility or item check and
        // does not raise the result's repair cost; Minecraft's anvil does both.
        for (Map.Entry<Holder<Enchantment>, Integer> enchantment : right.getEnchantments().entrySet()) {
            result.enchant(enchantment.getKey(), enchantment.getValue());
            levels += enchantment.getValue();
        }
        cost.set(levels);
        if (cost.get() >= 40 && !player.getAbilities().instabuild) {
            result = ItemStack.EMPTY;
        }
        getSlot(2).set(result);
    }
}
