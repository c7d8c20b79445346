/*
 * Server-side actions of the debug stick. A left click moves the selected property index stored on
 * the stack, and a right click cycles that property's value on the targeted block. Both report to
 * the player's action bar. The index belongs to the stack rather than to any block and is wrapped
 * by the clicked block's property count each time it is used. Names are shown with underscores
 * turned into spaces and each word capitalised.
 */
package com.ixvolin.enhancedcore.debugstick;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class SurvivalDebugStickItem extends Item {

    public SurvivalDebugStickItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Does nothing and returns SUCCESS, because the real work arrives through the packet that
     * SurvivalDebugStickMod handles.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.SUCCESS;
    }

    public void handleLeftClick(ServerPlayer player, Level level, BlockPos pos, ItemStack stack, boolean reverse) {
        BlockState state = level.getBlockState(pos);
        // The properties are copied into a list so they can be picked by index, in the order the
        // block state reports them.
        List<Property<?>> properties = new ArrayList<>(state.getProperties());
        if (properties.isEmpty()) {
            return;
        }

        int currentIndex = stack.getOrDefault(ModComponents.SELECTED_PROPERTY_INDEX, 0);
        // Example with 3 properties: from stored index 0, forward gives 1 and reverse gives
        // floorMod(-1, 3) = 2. A stale index of 5 going forward gives 6 mod 3 = 0.
        int nextIndex = reverse
                ? Math.floorMod(currentIndex - 1, properties.size())
                : Math.floorMod(currentIndex + 1, properties.size());
        stack.set(ModComponents.SELECTED_PROPERTY_INDEX, nextIndex);

        Property<?> next = properties.get(nextIndex);
        sendStatus(player, "Selected \"" + formatName(next.getName()) + "\"");
    }

    public void handleRightClick(ServerPlayer player, Level level, BlockPos pos, ItemStack stack, boolean reverse) {
        BlockState state = level.getBlockState(pos);
        List<Property<?>> properties = new ArrayList<>(state.getProperties());
        if (properties.isEmpty()) {
            return;
        }

        // The wrap is needed because the index may have been set on a block with more properties:
        // index 4 on a block with 3 properties selects index 1.
        int index = Math.floorMod(stack.getOrDefault(ModComponents.SELECTED_PROPERTY_INDEX, 0), properties.size());
        Property<?> selected = properties.get(index);

        BlockState newState = this.cycleSelectedValue(state, selected, reverse);
        // The block is written only when a different state object comes back, but the status
        // message is sent either way.
        if (newState != state) {
            level.setBlockAndUpdate(pos, newState);
        }

        sendStatus(player, formatName(selected.getName()) + " = " + this.selectedValueToString(newState, selected));
    }

    private void sendStatus(ServerPlayer player, String text) {
        player.sendSystemMessage(Component.literal(text), true);
    }

    private String formatName(String raw) {
        // Examples: "waterlogged" becomes "Waterlogged" and "north_east" becomes "North East".
        // Empty pieces from repeated underscores are skipped, so no double spaces appear.
        String[] parts = raw.replace('_', ' ').split(" ");
        StringBuilder result = new StringBuilder();

        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }

            if (!result.isEmpty()) {
                result.append(' ');
            }

            result.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) {
                result.append(part.substring(1));
            }
        }

        return result.toString();
    }

    /**
     * Forward uses the state's own cycle. Backward finds the current value in getPossibleValues
     * and steps one back with wrap-around, so with [false, true] and a current value of false,
     * index 0 goes to 1 and gives true.
     */
    private <T extends Comparable<T>> BlockState cycleSelectedValue(BlockState state, Property<T> property, boolean reverse) {
        if (!reverse) {
            return state.cycle(property);
        }

        List<T> values = new ArrayList<>(property.getPossibleValues());
        T currentValue = state.getValue(property);
        int index = values.indexOf(currentValue);
        int previousIndex = Math.floorMod(index - 1, values.size());
        return state.setValue(property, values.get(previousIndex));
    }

    private <T extends Comparable<T>> String selectedValueToString(BlockState state, Property<T> property) {
        // Formats the value's toString from the new state, so the message shows the value after
        // the change.
        return this.formatName(String.valueOf(state.getValue(property)));
    }
}
