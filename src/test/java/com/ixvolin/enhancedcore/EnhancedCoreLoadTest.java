/*
 * Checks in one test that the mod's items, components and entity changes are in place once loading
 * is done. The debug stick stacks to one, starts at property index 0 and has a forced enchantment
 * glint. The spawner, vertical slab and vertical stairs items exist under their own namespaces,
 * and zombies are allowed in peaceful.
 */
package com.ixvolin.enhancedcore;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvolin.enhancedcore.debugstick.ModComponents;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class EnhancedCoreLoadTest {
    @Test
    void loaderRegistersEveryFeatureAndAppliesTheMixins() {
        ItemStack stick = new ItemStack(TestWorld.item("survivaldebugstick:debug_stick"));
        assertEquals(1, stick.getMaxStackSize());
        assertEquals(0, stick.get(ModComponents.SELECTED_PROPERTY_INDEX));
        assertEquals(true, stick.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        assertEquals("item.moveablespawners.zombie_spawner", TestWorld.item("moveablespawners:zombie_spawner").getDescriptionId());
        assertEquals("block.verticalstairsandslabs.vertical_stone_slab", TestWorld.item("verticalstairsandslabs:vertical_stone_slab").getDescriptionId());
        assertEquals("block.verticalstairsandslabs.vertical_stone_stairs", TestWorld.item("verticalstairsandslabs:vertical_stone_stairs").getDescriptionId());
        assertTrue(EntityType.ZOMBIE.isAllowedInPeaceful());
    }
}
