/*
 * Packet the client sends when a debug stick click hits a block. It carries the block position,
 * whether to change the block's value (use key) or only move the property selection (attack key),
 * and whether sneak was held to step backwards. The codec writes and reads the fields in the order
 * listed, so both sides decode the same layout.
 */
package com.ixvolin.enhancedcore.debugstick;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DebugStickActionC2SPayload(BlockPos pos, boolean updateValue, boolean reverse) implements CustomPacketPayload {

    /**
     * The packet id lives in the debug stick namespace, and SurvivalDebugStickMod registers both
     * the codec and the receiver under it.
     */
    public static final Type<DebugStickActionC2SPayload> ID =
            new Type<>(Identifier.fromNamespaceAndPath(SurvivalDebugStickMod.MOD_ID, "debug_stick_action"));

    public static final StreamCodec<RegistryFriendlyByteBuf, DebugStickActionC2SPayload> CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, DebugStickActionC2SPayload::pos,
                    ByteBufCodecs.BOOL, DebugStickActionC2SPayload::updateValue,
                    ByteBufCodecs.BOOL, DebugStickActionC2SPayload::reverse,
                    DebugStickActionC2SPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
