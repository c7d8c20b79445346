/*
 * An item bound to one entity type that places a spawner block already set to spawn that type. Its
 * name wraps the type's description in the "item.moveablespawners.typed_spawner" translation in
 * light purple. useOn checks placement through a BlockPlaceContext, places the spawner on the
 * server only and writes the type into the new block entity. It then uses up one item unless the
 * player has instabuild. The client returns SUCCESS without placing anything and gets the real
 * block from the server's update.
 */
package com.ixvolin.enhancedcore.moveablespawners;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class TypedSpawnerItem extends Item {
    private final EntityType<?> entityType;

    public TypedSpawnerItem(EntityType<?> entityType, Item.Properties properties) {
        super(properties);
        this.entityType = entityType;
    }

    public EntityType<?> getEntityType() {
        return entityType;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.translatable("item.moveablespawners.typed_spawner", entityType.getDescription())
                .withStyle(ChatFormatting.LIGHT_PURPLE);
    }

    @Override
    public boolean shouldPrintOpWarning(ItemStack stack, Player player) {
        return false;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // BlockPlaceContext picks the target: the clicked block if it can be replaced, otherwise
        // the position next to the clicked face.
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        if (!placeContext.canPlace()) {
            return InteractionResult.FAIL;
        }

        Level level = context.getLevel();
        BlockPos pos = placeContext.getClickedPos();
        if (!level.isClientSide()) {
            BlockState state = Blocks.SPAWNER.defaultBlockState();
            // UPDATE_ALL notifies neighbours and sends the change to clients. If an entity is in the
            // way or placement fails, the stack is left intact.
            if (!level.isUnobstructed(state, pos, CollisionContext.empty()) || !level.setBlock(pos, state, Block.UPDATE_ALL)) {
                return InteractionResult.FAIL;
            }

            applyEntityType(level, pos);

            Player player = context.getPlayer();
            // With no player, or a player without instabuild, one item is used up; a creative
            // player keeps the stack.
            if (player == null || !player.getAbilities().instabuild) {
                context.getItemInHand().shrink(1);
            }
        }

        return InteractionResult.SUCCESS;
    }

    private void applyEntityType(Level level, BlockPos pos) {
        // The instanceof check skips the write if the block entity at the position is not a
        // spawner.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SpawnerBlockEntity spawnerBlockEntity) {
            spawnerBlockEntity.setEntityId(entityType, level.getRandom());
            // setChanged marks the new spawn data to be saved, and sendBlockUpdated sends it to
            // clients so they see the new mob type.
            spawnerBlockEntity.setChanged();
            BlockState state = level.getBlockState(pos);
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        }
    }
}
