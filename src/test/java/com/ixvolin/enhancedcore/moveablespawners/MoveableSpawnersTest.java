/*
 * Checks the spawner items, with a player at the origin. Each typed spawner item has EPIC rarity
 * and stacks to 64, and placing one on stone puts down a spawner set to its mob. Breaking a
 * spawner drops an item only for a silk-touch diamond or netherite pickaxe in survival. The mob
 * for a drop or a pick-block is read from the block entity's SpawnData, then its EntityId, and
 * otherwise the plain spawner item is used. Dropped items are not cleared within a test, so
 * breakSpawnerWith returns every item entity dropped so far.
 */
package com.ixvolin.enhancedcore.moveablespawners;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.ixvolin.enhancedcore.TestWorld;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MoveableSpawnersTest {
    /**
     * Clicking the top face of GROUND puts the spawner one block up, at SPAWNER.
     */
    private static final BlockPos GROUND = new BlockPos(3, 0, 0);
    private static final BlockPos SPAWNER = new BlockPos(3, 1, 0);

    private final TestWorld world = new TestWorld();

    private static ItemStack spawnerItem(String mob) {
        // Ids with no registered spawner item resolve to Items.AIR, which the player and item
        // checks rely on.
        return new ItemStack(TestWorld.item("moveablespawners:" + mob + "_spawner"));
    }

    private static ItemStack tool(Item item, boolean silkTouch) {
        ItemStack stack = new ItemStack(item);
        if (silkTouch) {
            // Silk Touch at level 1, taken from the built-in enchantment registry.
            stack.enchant(BuiltInRegistries.ENCHANTMENT.getOrThrow(Enchantments.SILK_TOUCH), 1);
        }
        return stack;
    }

    private InteractionResult placeSpawner(ItemStack stack) {
        world.level.setBlockAndUpdate(GROUND, Blocks.STONE.defaultBlockState());
        return world.use(stack, GROUND, Direction.UP);
    }

    /** A plain spawner whose block entity saved the given data. */
    private void placeSpawnerWithData(String spawnDataId, String entityId) {
        world.level.setBlockAndUpdate(SPAWNER, Blocks.SPAWNER.defaultBlockState());
        CompoundTag entity = new CompoundTag();
        entity.putString("id", spawnDataId);
        CompoundTag spawnData = new CompoundTag();
        spawnData.put("entity", entity);
        CompoundTag data = new CompoundTag();
        data.put("SpawnData", spawnData);
        data.putString("EntityId", entityId);
        // Loads the hand-built tag into the spawner's block entity, giving it SpawnData.entity.id
        // and a top-level EntityId.
        world.level.getBlockEntity(SPAWNER).loadCustomOnly(data, RegistryAccess.BUILT_IN);
    }

    private List<Item> breakSpawnerWith(ItemStack tool) {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        world.player.startDestroyBlock(SPAWNER, Direction.UP);
        // Collects every item entity in the level, not just the newest, so the list grows with
        // each break in the same test.
        return world.level.getEntities().stream().filter(ItemEntity.class::isInstance)
                .map(entity -> ((ItemEntity) entity).getItem().getItem()).toList();
    }

    @Test
    void everyVanillaMobButThePlayerAndMiscTypesHasAnEpicSpawnerItem() {
        for (String mob : new String[] {"zombie", "pig"}) {
            ItemStack stack = spawnerItem(mob);
            assertEquals(Rarity.EPIC, stack.get(DataComponents.RARITY));
            assertEquals(64, stack.getMaxStackSize());
        }
        // Player and item entity types have no spawner item.
        assertSame(Items.AIR, spawnerItem("player").getItem());
        assertSame(Items.AIR, spawnerItem("item").getItem());
    }

    @Test
    void silkTouchPickaxeMinesTheSpawnerOfItsMob() {
        placeSpawner(spawnerItem("zombie"));
        assertEquals(List.of(spawnerItem("zombie").getItem()), breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, true)));
    }

    @Test
    void onlyADiamondOrNetheritePickaxeWithSilkTouchInSurvivalDropsASpawner() {
        placeSpawner(spawnerItem("pig"));
        // A non-silk pickaxe, a silk-touch stone item and a creative player each drop nothing.
        // Only the final survival netherite break adds an item.
        assertEquals(List.of(), breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, false)));
        placeSpawner(spawnerItem("pig"));
        assertEquals(List.of(), breakSpawnerWith(tool(TestWorld.item("minecraft:stone"), true)));
        placeSpawner(spawnerItem("pig"));
        world.player.setGameMode(GameType.CREATIVE);
        assertEquals(List.of(), breakSpawnerWith(tool(Items.NETHERITE_PICKAXE, true)));
        world.player.setGameMode(GameType.SURVIVAL);
        placeSpawner(spawnerItem("pig"));
        assertEquals(List.of(spawnerItem("pig").getItem()), breakSpawnerWith(tool(Items.NETHERITE_PICKAXE, true)));
    }

    @Test
    void theMobIsReadFromSpawnDataThenEntityIdAndElseAPlainSpawnerDrops() {
        Item plain = Blocks.SPAWNER.asItem();
        // SpawnData wins over EntityId when both name a mob, so this drop is a zombie spawner.
        placeSpawnerWithData("minecraft:zombie", "minecraft:pig");
        assertEquals(List.of(spawnerItem("zombie").getItem()), breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, true)));
        // A blank SpawnData id falls back to EntityId, adding a pig spawner after the earlier
        // zombie one in the shared list.
        placeSpawnerWithData(" ", "minecraft:pig");
        assertEquals(List.of(spawnerItem("zombie").getItem(), spawnerItem("pig").getItem()), breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, true)));
        // Blank in both places, a player id and an unparsable id each drop the plain spawner,
        // which lands at the next index of the growing list.
        placeSpawnerWithData("", " ");
        assertEquals(plain, breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, true)).get(2));
        placeSpawnerWithData("minecraft:player", "");
        assertEquals(plain, breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, true)).get(3));
        placeSpawnerWithData("Not An Id", "");
        assertEquals(plain, breakSpawnerWith(tool(Items.DIAMOND_PICKAXE, true)).get(4));
    }

    @Test
    void pickBlockGivesTheTypedSpawnerWhenItsMobHasOne() {
        placeSpawner(spawnerItem("zombie"));
        // Pick-block on a typed spawner gives that mob's item, and on a player spawner gives the
        // plain spawner.
        assertSame(spawnerItem("zombie").getItem(), world.player.pickBlock(SPAWNER).getItem());
        placeSpawnerWithData("minecraft:player", "");
        assertSame(Blocks.SPAWNER.asItem(), world.player.pickBlock(SPAWNER).getItem());
    }

    @Test
    void usingTheItemPlacesASpawnerSetToItsMob() {
        ItemStack stack = spawnerItem("zombie");
        Component name = stack.getItem().getName(stack);
        // The display name is built from the mob's name and styled light purple.
        assertEquals("Zombie Spawner", name.getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE, name.getStyle());
        assertEquals(InteractionResult.SUCCESS, placeSpawner(stack));
        assertSame(Blocks.SPAWNER, world.level.getBlockState(SPAWNER).getBlock());
        CompoundTag data = world.level.getBlockEntity(SPAWNER).saveCustomOnly(RegistryAccess.BUILT_IN);
        assertEquals("minecraft:zombie", data.getCompound("SpawnData").get().getCompound("entity").get().getString("id").get());
        // A survival placement uses up the single item.
        assertEquals(0, stack.getCount());
    }

    @Test
    void aCreativePlayerKeepsTheItemAndNothingIsPlacedIntoABlock() {
        ItemStack stack = spawnerItem("zombie");
        world.player.setGameMode(GameType.CREATIVE);
        placeSpawner(stack);
        // Creative placement leaves the count at 1. With stone already at SPAWNER, the next use
        // fails and the stone stays.
        assertEquals(1, stack.getCount());
        world.level.setBlockAndUpdate(SPAWNER, Blocks.STONE.defaultBlockState());
        assertEquals(InteractionResult.FAIL, placeSpawner(stack));
        assertSame(Blocks.STONE, world.level.getBlockState(SPAWNER).getBlock());
    }
}
