/*
 * Sets up the debug stick on the server. It initializes the component and item, registers the
 * serverbound payload type with its codec before the receiver that uses it, and then checks each
 * click packet before passing it to the held SurvivalDebugStickItem. A separate attack hook
 * cancels block attacks made with the stick, so a left click selects a property instead of mining.
 */
package com.ixvolin.enhancedcore.debugstick;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

public final class SurvivalDebugStickMod {

    /**
     * Namespace used for the stick's item, component and packet ids.
     */
    public static final String MOD_ID = "survivaldebugstick";

    private SurvivalDebugStickMod() {
    }

    public static void initialize() {
        ModComponents.initialize();
        ModItems.initialize();

        PayloadTypeRegistry.serverboundPlay().register(DebugStickActionC2SPayload.ID, DebugStickActionC2SPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(DebugStickActionC2SPayload.ID, (payload, context) -> {
            ServerPlayer player = context.player();
            if (player.isSpectator()) {
                return;
            }

            ServerLevel level = player.level();
            BlockPos pos = payload.pos();

            // Ignore requests for blocks more than 8 blocks away from the player
            if (player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) > 64.0) {
                return;
            }

            // Checked again here, so a packet that arrives after the player has switched items
            // does nothing.
            ItemStack stack = player.getMainHandItem();
            if (!(stack.getItem() instanceof SurvivalDebugStickItem debugStickItem)) {
                return;
            }

            if (payload.updateValue()) {
                // Changing a block requires the player to be allowed to build, and to build there
                if (!player.getAbilities().mayBuild || !player.mayInteract(level, pos)) {
                    return;
                }
                debugStickItem.handleRightClick(player, level, pos, stack, payload.reverse());
            } else {
                // Selection changes only the stack, not the world, so it skips the build
                // permission check.
                debugStickItem.handleLeftClick(player, level, pos, stack, payload.reverse());
            }
        });

        // Keep the debug stick from breaking blocks when attacking
        AttackBlockCallback.EVENT.register((player, level, hand, pos, direction) -> {
            if (player.isSpectator()) {
                return InteractionResult.PASS;
            }

            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() instanceof SurvivalDebugStickItem) {
                // FAIL stops the attack for whichever hand holds the stick, while spectators and
                // other items pass through unchanged.
                return InteractionResult.FAIL;
            }

            return InteractionResult.PASS;
        });
    }
}
