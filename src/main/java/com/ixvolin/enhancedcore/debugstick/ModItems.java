/*
 * Creates and registers the debug stick item: one per stack, starting with property index 0 and a
 * forced enchantment glint. As in ModComponents, registration happens in the static initializer,
 * which the empty initialize method triggers. The item's default properties refer to
 * SELECTED_PROPERTY_INDEX, and SurvivalDebugStickMod initializes ModComponents first.
 */
package com.ixvolin.enhancedcore.debugstick;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ModItems {

    public static final Item DEBUG_STICK =
            register(
                    "debug_stick",
                    SurvivalDebugStickItem::new,
                    new Item.Properties()
                            .stacksTo(1)
                            .component(ModComponents.SELECTED_PROPERTY_INDEX, 0)
                            .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
            );

    private ModItems() {
    }

    public static void initialize() {
    }

    /**
     * Builds an item key in the debug stick namespace, puts it on the properties before the
     * factory builds the item, and registers the item under the same key.
     */
    private static <T extends Item> T register(String name, Function<Item.Properties, T> factory, Item.Properties settings) {
        ResourceKey<Item> itemKey = ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath(SurvivalDebugStickMod.MOD_ID, name)
        );

        // The key is set on the properties before the constructor runs, so the item is created
        // already knowing its id.
        T item = factory.apply(settings.setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }
}
