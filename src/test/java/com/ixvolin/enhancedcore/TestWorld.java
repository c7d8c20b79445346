package com.ixvolin.enhancedcore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A fresh stand-in level with a survival player standing at the origin. */
public final class TestWorld {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    public TestWorld() {
        level.addFreshEntity(player);
    }

    public static Item item(String id) {
        return BuiltInRegistries.ITEM.getValue(Identifier.tryParse(id));
    }

    /** A hit on the face of the block at pos, at the given point inside the block (0 to 1). */
    public static BlockHitResult hit(BlockPos pos, Direction face, double x, double y, double z) {
        return new BlockHitResult(new Vec3(pos.getX() + x, pos.getY() + y, pos.getZ() + z), face, pos, false);
    }

    /** The player uses the stack on the clicked face, in the middle of that face. */
    public InteractionResult use(ItemStack stack, BlockPos clicked, Direction face) {
        return use(stack, hit(clicked, face, 0.5 + face.getStepX() * 0.5, 0.5 + face.getStepY() * 0.5, 0.5 + face.getStepZ() * 0.5));
    }

    public InteractionResult use(ItemStack stack, BlockHitResult hit) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.useItemOn(InteractionHand.MAIN_HAND, hit);
    }
}
