/*
 * Lets survival players move mob spawners. Breaking a spawner with a Silk Touch diamond or
 * netherite pickaxe drops a spawner item that is typed to the spawner's mob where possible, and
 * pick-block on a spawner returns the typed item. initialize registers the items first and then
 * two Fabric callbacks. Both callbacks resolve the type from the block entity's saved data,
 * preferring SpawnData.entity.id and falling back to EntityId. A type is accepted only if ModItems
 * has an item for it; otherwise breaking gives a plain spawner and pick-block gives nothing.
 */
package com.ixvolin.enhancedcore.moveablespawners;

import java.util.Optional;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.PlayerPickItemEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MoveableSpawners {
    public static final String MOD_ID = "moveablespawners";
    private static final Logger LOGGER = LoggerFactory.getLogger("IxvoLin's Enhanced Core/Moveable Spawners");

    private MoveableSpawners() {
    }

    public static void initialize() {
        ModItems.initialize();

        // The callback receives the block entity that stood at the position, which may be null, so
        // its data can still be read after the block is broken.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Only the server creates the drop, and creative players get none.
            if (level.isClientSide() || player.isCreative()) {
                return;
            }

            if (!isMobSpawner(state)) {
                return;
            }

            ItemStack tool = player.getMainHandItem();
            if (!canPickupSpawner(tool)) {
                return;
            }

            // A missing block entity or an unreadable type still yields a plain spawner block
            // item.
            ItemStack drop = createSpawnerDrop(blockEntity, level);
            Block.popResource(level, pos, drop);
        });

        PlayerPickItemEvents.BLOCK.register((player, pos, state, requestIncludeData) -> {
            if (!isMobSpawner(state)) {
                return null;
            }

            BlockEntity blockEntity = player.level().getBlockEntity(pos);
            // Returning null means this callback supplies no stack; unlike breaking, an untyped
            // spawner gets no plain-spawner fallback here.
            return createTypedSpawnerStack(blockEntity, player.level()).orElse(null);
        });
    }

    public static boolean isMobSpawner(BlockState state) {
        return state.is(Blocks.SPAWNER);
    }

    public static boolean canPickupSpawner(ItemStack stack) {
        return isAllowedPickaxe(stack) && hasSilkTouch(stack);
    }

    public static boolean isAllowedPickaxe(ItemStack stack) {
        Item item = stack.getItem();
        // Any other pickaxe, even one with Silk Touch, fails this check and produces no spawner
        // drop.
        return item == Items.DIAMOND_PICKAXE || item == Items.NETHERITE_PICKAXE;
    }

    public static boolean hasSilkTouch(ItemStack stack) {
        // Only the presence of Silk Touch matters; its level is ignored.
        for (Holder<Enchantment> enchantment : stack.getEnchantments().keySet()) {
            if (enchantment.is(Enchantments.SILK_TOUCH)) {
                return true;
            }
        }

        return false;
    }

    public static ItemStack createSpawnerDrop(BlockEntity blockEntity, LevelReader level) {
        return createTypedSpawnerStack(blockEntity, level).orElseGet(() -> new ItemStack(Blocks.SPAWNER));
    }

    public static Optional<ItemStack> createTypedSpawnerStack(BlockEntity blockEntity, LevelReader level) {
        if (blockEntity == null) {
            return Optional.empty();
        }

        // Any exception while reading the saved data is logged and treated as an untyped spawner,
        // so a break never fails because of bad data.
        try {
            Optional<EntityType<?>> entityType = readSpawnerEntityType(blockEntity, level);
            if (entityType.isPresent()) {
                return ModItems.createSpawnerStack(entityType.get());
            }
        } catch (Exception exception) {
            LOGGER.warn("Could not read spawner mob type. Using a plain spawner instead.", exception);
        }

        return Optional.empty();
    }

    private static Optional<EntityType<?>> readSpawnerEntityType(BlockEntity blockEntity, LevelReader level) {
        CompoundTag data = blockEntity.saveCustomOnly(level.registryAccess());
        Optional<String> entityId = readSpawnerEntityId(data);
        // An unknown id, or a type with no item (for example another namespace or MISC), results
        // in empty.
        return entityId.flatMap(MoveableSpawners::findEntityType)
                .filter(ModItems::hasSpawnerItemFor);
    }

    private static Optional<EntityType<?>> findEntityType(String entityId) {
        // tryParse returns null for a malformed id, and that null becomes an empty result instead
        // of an exception.
        Identifier identifier = Identifier.tryParse(entityId);
        if (identifier == null) {
            return Optional.empty();
        }

        return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.getValue(identifier));
    }

    private static Optional<String> readSpawnerEntityId(CompoundTag data) {
        // The expected layout is {SpawnData:{entity:{id:"minecraft:zombie"}}}.
        Optional<CompoundTag> spawnData = data.getCompound("SpawnData");
        if (spawnData.isPresent()) {
            Optional<CompoundTag> entity = spawnData.get().getCompound("entity");
            if (entity.isPresent()) {
                Optional<String> id = entity.get().getString("id");
                // A blank id falls through to the top-level EntityId check instead of being
                // returned.
                if (id.isPresent() && !id.get().isBlank()) {
                    return id;
                }
            }
        }

        Optional<String> legacyId = data.getString("EntityId");
        if (legacyId.isPresent() && !legacyId.get().isBlank()) {
            return legacyId;
        }

        return Optional.empty();
    }
}
