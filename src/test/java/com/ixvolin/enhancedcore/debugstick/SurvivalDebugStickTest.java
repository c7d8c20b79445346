/*
 * Drives the debug stick through the client tick and the server payload handler, using oak stairs
 * two blocks east of the origin. Each test starts with the stick in the main hand, the client
 * aimed at the stairs' west face and both keys released. Attack cycles the selected property and
 * use cycles the selected value, and sneaking reverses both. Results are read from the action bar,
 * the stick's SELECTED_PROPERTY_INDEX component and the block in the level. The server tests send
 * the payload directly to exercise the checks made on receipt.
 */
package com.ixvolin.enhancedcore.debugstick;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvolin.enhancedcore.TestWorld;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SurvivalDebugStickTest {
    private final TestWorld world = new TestWorld();
    private final Minecraft client = Minecraft.getInstance();
    /**
     * Two blocks east of the player, who stands at the origin.
     */
    private final BlockPos pos = new BlockPos(2, 0, 0);
    private final BlockState stairs = Blocks.OAK_STAIRS.defaultBlockState();
    private final ItemStack stick = new ItemStack(ModItems.DEBUG_STICK);

    @BeforeEach
    void aimTheStickAtStairs() {
        world.level.setBlockAndUpdate(pos, stairs);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, stick);
        client.player = world.player;
        client.level = world.level;
        client.hitResult = TestWorld.hit(pos, Direction.WEST, 0, 0.5, 0.5);
        // One tick with both keys up leaves them released, so each test's first press starts from
        // a clean state.
        press(false, false);
    }

    private void press(boolean attack, boolean use) {
        client.options.keyAttack.setDown(attack);
        client.options.keyUse.setDown(use);
        client.tick();
    }

    private String actionBar() {
        // Returns null when nothing has been shown on the action bar, which the spectator check
        // relies on.
        return world.player.getActionBar() == null ? null : world.player.getActionBar().getString();
    }

    private void send(boolean updateValue) {
        // Skips the client's key and aim checks. true asks for the selected value to cycle, and
        // false asks for the next property to be selected.
        ClientPlayNetworking.send(new DebugStickActionC2SPayload(pos, updateValue, false));
    }

    @Test
    void attackSelectsTheNextPropertyAndSneakingAttackThePrevious() {
        // Facing is the first stairs property, so one attack moves the selection to Half at index
        // 1. A sneaking attack then goes back to Facing.
        press(true, false);
        assertEquals("Selected \"Half\"", actionBar());
        assertEquals(1, stick.get(ModComponents.SELECTED_PROPERTY_INDEX));
        press(false, false);
        world.player.setShiftKeyDown(true);
        press(true, false);
        assertEquals("Selected \"Facing\"", actionBar());
    }

    @Test
    void useCyclesTheSelectedValueInTheWorldAndSneakingUseGoesBack() {
        // With Facing selected, a sneaking use turns NORTH to EAST. A plain use afterwards returns
        // to NORTH, which is the very default state.
        world.player.setShiftKeyDown(true);
        press(false, true);
        assertEquals("Facing = East", actionBar());
        assertEquals(Direction.EAST, world.level.getBlockState(pos).getValue(StairBlock.FACING));
        press(false, false);
        world.player.setShiftKeyDown(false);
        press(false, true);
        assertEquals("Facing = North", actionBar());
        assertSame(stairs, world.level.getBlockState(pos));
    }

    @Test
    void attackingWithTheStickBreaksNothingAndItsUseOnDoesNothing() {
        // startDestroyBlock returns false while the stick is held and true with an empty hand. The
        // stick's use on the top face reports SUCCESS but leaves the stairs as they were.
        assertFalse(world.player.startDestroyBlock(pos, Direction.WEST));
        assertEquals(InteractionResult.SUCCESS, world.use(stick, pos, Direction.UP));
        assertSame(stairs, world.level.getBlockState(pos));
        world.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertTrue(world.player.startDestroyBlock(pos, Direction.WEST));
    }

    @Test
    void theClientSendsOnlyTheFirstPressWithTheStickAimedAtABlock() {
        // Holding attack over two ticks advances the index only once. A missed hit result, and
        // later a pickaxe in hand, each leave the index at 1.
        press(true, false);
        press(true, false);
        assertEquals(1, stick.get(ModComponents.SELECTED_PROPERTY_INDEX));
        press(false, false);
        client.hitResult = BlockHitResult.miss(new Vec3(2, 0.5, 0.5), Direction.WEST, pos);
        press(true, false);
        press(false, false);
        client.hitResult = TestWorld.hit(pos, Direction.WEST, 0, 0.5, 0.5);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_PICKAXE));
        press(true, false);
        assertEquals(1, stick.get(ModComponents.SELECTED_PROPERTY_INDEX));
    }

    @Test
    void theServerIgnoresWhatThePlayerMayNotDo() {
        // A spectator's request gets no reply, so the action bar stays null.
        world.player.setGameMode(GameType.SPECTATOR);
        send(false);
        assertNull(actionBar());
        // In adventure mode the value is not changed, but selecting a property still works and
        // moves the index to 1.
        world.player.setGameMode(GameType.ADVENTURE);
        send(true);
        assertSame(stairs, world.level.getBlockState(pos));
        send(false);
        assertEquals("Selected \"Half\"", actionBar());
        world.player.setGameMode(GameType.SURVIVAL);
        // The requests from eleven blocks away and with a pickaxe in hand both leave the stairs
        // untouched, as the next assertSame checks.
        world.player.setPos(11, 0, 0);
        send(true);
        world.player.setPos(0, 0, 0);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_PICKAXE));
        send(true);
        assertSame(stairs, world.level.getBlockState(pos));
        world.player.setItemInHand(InteractionHand.MAIN_HAND, stick);
        // Stone has no block state properties, so neither request changes the index, which stays
        // at the 1 set in adventure mode.
        world.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        send(false);
        send(true);
        assertEquals(1, stick.get(ModComponents.SELECTED_PROPERTY_INDEX));
        assertSame(Blocks.STONE.defaultBlockState(), world.level.getBlockState(pos));
    }
}
