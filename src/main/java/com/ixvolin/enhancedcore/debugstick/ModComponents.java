/*
 * Registers a persistent integer item component that records which block property a debug stick
 * has selected. Registration runs in the static initializer, so calling the empty initialize
 * method loads the class and performs it.
 */
package com.ixvolin.enhancedcore.debugstick;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ModComponents {

    /**
     * Saved with the stack through Codec.INT. The stored index can be larger than the property
     * count of the block clicked later, so every reader wraps it with floorMod.
     */
    public static final DataComponentType<Integer> SELECTED_PROPERTY_INDEX =
            Registry.register(
                    BuiltInRegistries.DATA_COMPONENT_TYPE,
                    Identifier.fromNamespaceAndPath(SurvivalDebugStickMod.MOD_ID, "selected_property_index"),
                    DataComponentType.<Integer>builder()
                            .persistent(Codec.INT)
                            .build()
            );

    private ModComponents() {
    }

    public static void initialize() {
    }
}
