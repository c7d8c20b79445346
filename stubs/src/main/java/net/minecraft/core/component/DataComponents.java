// Stand-in for Minecraft's data components.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
    /** The prior-work penalty that anvils add to a stack. */
    public static final DataComponentType<Integer> REPAIR_COST = register("repair_cost");

    private DataComponents() {
    }

    public static void bootstrap() {
    }

    private static <T> DataComponentType<T> register(String name) {
        // These types are built without codecs, while the game gives each of these five a
        // persistent and a network codec.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath("minecraft", name),
                DataComponentType.<T>builder().build());
    }
}
