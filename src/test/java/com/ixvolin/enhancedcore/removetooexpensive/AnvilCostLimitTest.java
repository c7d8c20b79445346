/*
 * Checks the anvil's cost limit with stone in both inputs. The left input is a stack of one or two
 * with a prior work cost of 40, and the right input is a single stone carrying Silk Touch at a
 * chosen level. A single item whose cost goes past 50 is offered at 50 with a result. A left stack
 * of two at cost 45 gets no result, while a single item at 45 gets one.
 */
package com.ixvolin.enhancedcore.removetooexpensive;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvolin.enhancedcore.TestWorld;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class AnvilCostLimitTest {
    private final AnvilMenu menu = new AnvilMenu(0, new TestWorld().player);

    /** Prior work of 40 on the left and one enchantment level carried over per extra level. */
    private void combine(int leftCount, int costOver40) {
        ItemStack left = new ItemStack(TestWorld.item("minecraft:stone"), leftCount);
        left.set(DataComponents.REPAIR_COST, 40);
        ItemStack right = new ItemStack(TestWorld.item("minecraft:stone"));
        // With 5 levels the tests read a cost of 45, which is 40 plus one per level.
        right.enchant(BuiltInRegistries.ENCHANTMENT.getOrThrow(Enchantments.SILK_TOUCH), costOver40);
        menu.getSlot(0).set(left);
        menu.getSlot(1).set(right);
    }

    @Test
    void aSingleItemCostingOver50IsOfferedAt50() {
        combine(1, 30);
        assertEquals(50, menu.getCost());
        assertEquals(1, menu.getSlot(2).getItem().getCount());
    }

    @Test
    void aLeftStackKeepsTheGamesLimitWhileASingleItemPassesIt() {
        combine(2, 5);
        assertEquals(45, menu.getCost());
        assertTrue(menu.getSlot(2).getItem().isEmpty());
        combine(1, 5);
        assertEquals(45, menu.getCost());
        assertEquals(1, menu.getSlot(2).getItem().getCount());
    }
}
