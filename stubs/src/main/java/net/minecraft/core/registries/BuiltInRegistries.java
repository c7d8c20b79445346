// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Identifier AIR = Identifier.fromNamespaceAndPath("minecraft", "air");

    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, AIR);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, AIR);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE, null);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(Registries.DATA_COMPONENT_TYPE, null);
    /**
     * Built in here, whereas in Minecraft enchantments are data-driven and come from a dynamic
     * registry.
     */
    public static final Registry<Enchantment> ENCHANTMENT = new Registry<>(Registries.ENCHANTMENT, null);

    private BuiltInRegistries() {
    }

    public static void freeze() {
        List.of(BLOCK, ITEM, ENTITY_TYPE, DATA_COMPONENT_TYPE, ENCHANTMENT).forEach(Registry::freeze);
    }
}
