// Stand-in for Minecraft's level: blocks, block entities, entities, neighbour shape updates.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Level implements LevelReader, ScheduledTickAccess {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Fluid> fluidTicks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private Difficulty difficulty = Difficulty.NORMAL;

    /**
     * Always false here; the game's level returns true on the client.
     */
    public boolean isClientSide() {
        return false;
    }

    @Override
    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }

    public RandomSource getRandom() {
        return random;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntities.put(pos, blockEntity);
            }
        }
        // Bit 1 here triggers neighbour shape updates, recursing without limit; the game runs them
        // unless bit 16 is set, caps the depth, and uses bit 1 for block updates.
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.relative(direction);
                BlockState neighbour = getBlockState(neighbourPos);
                BlockState updated = neighbour.updateShape(this, this, neighbourPos, direction.getOpposite(), pos, state, random);
                if (updated != neighbour) {
                    setBlock(neighbourPos, updated, flags);
                }
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    /** Tells clients of a change; the stand-in has no clients apart from the shared level. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Whether no entity (0.6 wide, 1.8 high here) overlaps pos; the stand-in takes every state as a full block. */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        return entities.stream().noneMatch(e -> Math.abs(e.getX() - pos.getX() - 0.5) < 0.8 && Math.abs(e.getZ() - pos.getZ() - 0.5) < 0.8
                && e.getY() < pos.getY() + 1 && e.getY() + 1.8 > pos.getY());
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        fluidTicks.put(pos, fluid);
    }

    public boolean hasScheduledTick(BlockPos pos, Fluid fluid) {
        return fluidTicks.get(pos) == fluid;
    }

    public boolean addFreshEntity(Entity entity) {
        if (difficulty == Difficulty.PEACEFUL && !entity.getType().isAllowedInPeaceful()) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /**
     * Only mobs tick here; the game ticks every entity.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Mob mob) {
                mob.checkDespawn();
                if (!mob.isRemoved()) {
                    mob.tick();
                }
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
