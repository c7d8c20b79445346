/*
 * Creates one spawner item for each eligible vanilla entity type at startup and keeps a lookup
 * from type to item. initialize walks the entity registry, filters the types, registers each item
 * under MoveableSpawners.MOD_ID and records it in SPAWNER_ITEMS. hasSpawnerItemFor and
 * createSpawnerStack only read that map, so they find nothing until initialize has run.
 */
package com.ixvolin.enhancedcore.moveablespawners;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public final class ModItems {
    private static final String VANILLA_NAMESPACE = "minecraft:";
    /**
     * Filled only by registerSpawnerItem and keyed by the registry's own EntityType instances, so
     * later lookups succeed with those same instances.
     */
    private static final Map<EntityType<?>, TypedSpawnerItem> SPAWNER_ITEMS = new HashMap<>();

    private ModItems() {
    }

    public static void initialize() {
        for (EntityType<?> entityType : BuiltInRegistries.ENTITY_TYPE) {
            if (shouldCreateSpawnerItem(entityType)) {
                registerSpawnerItem(entityType);
            }
        }
    }

    public static boolean hasSpawnerItemFor(EntityType<?> entityType) {
        return SPAWNER_ITEMS.containsKey(entityType);
    }

    public static Optional<ItemStack> createSpawnerStack(EntityType<?> entityType) {
        TypedSpawnerItem item = SPAWNER_ITEMS.get(entityType);
        if (item == null) {
            return Optional.empty();
        }

        // Each call builds a fresh stack with a count of one.
        return Optional.of(new ItemStack(item));
    }

    private static boolean shouldCreateSpawnerItem(EntityType<?> entityType) {
        String entityId = EntityType.getKey(entityType).toString();
        // For example, "minecraft:zombie" passes as long as its category is not MISC,
        // "minecraft:player" is excluded by name, and types from any other namespace are skipped.
        return entityId.startsWith(VANILLA_NAMESPACE)
                && !entityId.equals("minecraft:player")
                && entityType.getCategory() != MobCategory.MISC;
    }

    private static void registerSpawnerItem(EntityType<?> entityType) {
        String itemName = getItemName(entityType);
        TypedSpawnerItem item = register(
                itemName,
                properties -> new TypedSpawnerItem(entityType, properties),
                new Item.Properties().stacksTo(64).rarity(Rarity.EPIC)
        );
        SPAWNER_ITEMS.put(entityType, item);
    }

    private static String getItemName(EntityType<?> entityType) {
        String entityId = EntityType.getKey(entityType).toString();
        // For example, "minecraft:zombie" becomes "zombie_spawner", which is registered as
        // moveablespawners:zombie_spawner.
        if (entityId.startsWith(VANILLA_NAMESPACE)) {
            entityId = entityId.substring(VANILLA_NAMESPACE.length());
        }

        return entityId + "_spawner";
    }

    private static <T extends Item> T register(String name, Function<Item.Properties, T> factory, Item.Properties properties) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MoveableSpawners.MOD_ID, name));
        // The key is set on the properties before the factory builds the item, because the item
        // reads its id from them.
        T item = factory.apply(properties.setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }
}
