// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.PlayerPickItemEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    private Component actionBar;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /** An overlay message goes to the action bar; the stand-in has no chat. */
    public void sendSystemMessage(Component message, boolean overlay) {
        // Non-overlay messages are dropped here, while Minecraft sends them to chat.
        if (overlay) {
            actionBar = message;
        }
    }

    public Component getActionBar() {
        return actionBar;
    }

    /** Starting to break a block: listeners may refuse; otherwise the block breaks at once. */
    public boolean startDestroyBlock(BlockPos pos, Direction face) {
        InteractionResult result = AttackBlockCallback.EVENT.invoker().interact(this, level(), InteractionHand.MAIN_HAND, pos, face);
        return result == InteractionResult.PASS && destroyBlock(pos);
    }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        BlockEntity blockEntity = level().getBlockEntity(pos);
        // Only PlayerBlockBreakEvents.AFTER fires here; Fabric also fires BEFORE, which can cancel
        // the break.
        if (state.isAir() || !level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3)) {
            return false;
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level(), this, pos, state, blockEntity);
        return true;
    }

    public ItemStack pickBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        ItemStack picked = PlayerPickItemEvents.BLOCK.invoker().onPickItemFromBlock(this, pos, state, false);
        return picked != null ? picked : new ItemStack(state.getBlock().asItem());
    }

    /**
     * Skips the clicked block's own use, which Minecraft tries first unless the player sneaks
     * holding items.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hitResult) {
        ItemStack stack = getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(this, hand, hitResult));
    }
}
