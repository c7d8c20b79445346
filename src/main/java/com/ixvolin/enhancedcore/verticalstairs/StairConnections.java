/*
 * Chooses a corner shape for a stair that meets a stair of the other kind, vertical against
 * vanilla. Both kinds are mapped to a Frame of base, facing and left directions, so the neighbor
 * tests compare directions rather than block properties. Three neighbors are tried in order, the
 * first accepted turn decides, and STRAIGHT is the fallback.
 */
package com.ixvolin.enhancedcore.verticalstairs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

public final class StairConnections {
    private StairConnections() {
    }

    public static StairsShape getMixedShape(
            final BlockState state,
            final BlockGetter level,
            final BlockPos pos
    ) {
        final Frame frame = frame(state);
        if (frame == null) {
            return StairsShape.STRAIGHT;
        }

        // The neighbor in front is matched on base. A turn here gives an outer corner, provided
        // the cell opposite the turn lacks an aligned stair.
        Direction turn = mixedTurn(state, level.getBlockState(pos.relative(frame.facing)), frame.base, frame);
        if (turn != null && canTurn(frame, level, pos, turn.getOpposite())) {
            return turn == frame.left ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
        }

        // The neighbor behind, then the one beyond the base side, give inner corners, checked
        // toward the turn itself.
        turn = mixedTurn(state, level.getBlockState(pos.relative(frame.facing.getOpposite())), frame.base, frame);
        if (turn != null && canTurn(frame, level, pos, turn)) {
            return turn == frame.left ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
        }

        turn = mixedTurn(state, level.getBlockState(pos.relative(frame.base.getOpposite())), frame.facing, frame);
        if (turn != null && canTurn(frame, level, pos, turn)) {
            return turn == frame.left ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
        }

        return StairsShape.STRAIGHT;
    }

    private static Direction mixedTurn(
            final BlockState state,
            final BlockState neighbor,
            final Direction shared,
            final Frame current
    ) {
        // Same-kind pairs and any non-stair neighbor yield no turn.
        if (state.getBlock() instanceof VerticalStairsBlock == neighbor.getBlock() instanceof VerticalStairsBlock) {
            return null;
        }

        final Frame other = frame(neighbor);
        if (other == null) {
            return null;
        }

        // Whichever of the neighbor's base or facing is not the shared direction becomes the turn,
        // and it must lie on the current left axis.
        final Direction turn =
                other.base == shared
                        ? other.facing
                        : other.facing == shared ? other.base : null;
        return turn == current.left || turn == current.left.getOpposite() ? turn : null;
    }

    private static boolean canTurn(
            final Frame current,
            final BlockGetter level,
            final BlockPos pos,
            final Direction direction
    ) {
        final Frame other = frame(level.getBlockState(pos.relative(direction)));
        // Refuses the turn when that cell holds a stair with the same base and facing, or with the
        // two swapped.
        return other == null || (other.base != current.base || other.facing != current.facing)
                && (other.base != current.facing || other.facing != current.base);
    }

    private static Frame frame(final BlockState state) {
        if (state.getBlock() instanceof VerticalStairsBlock) {
            final Direction facing = state.getValue(VerticalStairsBlock.FACING);
            // For example, facing NORTH gives base WEST with side LEFT, or EAST with RIGHT.
            final Direction base = state.getValue(VerticalStairsBlock.SIDE) == VerticalStairSide.LEFT
                    ? facing.getCounterClockWise()
                    : facing.getClockWise();
            return new Frame(base, facing, Direction.DOWN);
        }

        if (state.getBlock() instanceof StairBlock) {
            final Direction facing = state.getValue(StairBlock.FACING);
            // Vanilla stairs rest on DOWN or UP by half, and their left is the facing turned
            // counter-clockwise.
            return new Frame(state.getValue(StairBlock.HALF) == Half.BOTTOM ? Direction.DOWN : Direction.UP, facing, facing.getCounterClockWise());
        }

        return null;
    }

    private record Frame(Direction base, Direction facing, Direction left) {
    }
}
