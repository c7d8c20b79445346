/*
 * At the end of every client tick, reads the attack and use keys. When the player holds a debug
 * stick in the main hand and targets a block, it sends one DebugStickActionC2SPayload per new key
 * press. Attack sends a selection request and use sends a value change, each with the current
 * sneak state as the reverse flag. The key states from the previous tick are kept in fields for
 * edge detection.
 */
package com.ixvolin.enhancedcore.debugstick;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class SurvivalDebugStickClient {

    /**
     * Whether each key was down on the previous tick, compared with the current tick to detect a
     * new press.
     */
    private boolean attackWasDown = false;
    private boolean useWasDown = false;

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onEndClientTick);
    }

    private void onEndClientTick(Minecraft client) {
        boolean attackDown = client.options.keyAttack.isDown();
        boolean useDown = client.options.keyUse.isDown();

        try {
            if (client.player == null || client.level == null) {
                return;
            }

            ItemStack stack = client.player.getMainHandItem();
            if (!(stack.getItem() instanceof SurvivalDebugStickItem)) {
                return;
            }

            // A BlockHitResult can have type MISS, so the type is checked as well as the class.
            if (!(client.hitResult instanceof BlockHitResult blockHit) || client.hitResult.getType() != HitResult.Type.BLOCK) {
                return;
            }

            // Only act on the tick a key is first pressed
            if (attackDown && !attackWasDown) {
                ClientPlayNetworking.send(new DebugStickActionC2SPayload(
                        blockHit.getBlockPos(),
                        false,
                        client.player.isShiftKeyDown()
                ));
            }

            // When both keys are first pressed in the same tick, two packets go out, with the
            // selection packet first.
            if (useDown && !useWasDown) {
                ClientPlayNetworking.send(new DebugStickActionC2SPayload(
                        blockHit.getBlockPos(),
                        true,
                        client.player.isShiftKeyDown()
                ));
            }
        } finally {
            // This runs on every early return too. A key already held when the player takes out
            // the stick or aims at a block therefore does not count as a new press later.
            this.attackWasDown = attackDown;
            this.useWasDown = useDown;
        }
    }
}
