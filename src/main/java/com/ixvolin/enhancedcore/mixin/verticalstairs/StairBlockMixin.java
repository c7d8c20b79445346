/*
 * Lets stairs take extra connection shapes from StairConnections and keeps those shapes current
 * when blocks above or below change. The getStairsShape return hook swaps a STRAIGHT result for
 * StairConnections.getMixedShape. The updateShape hook handles up or down neighbour changes by
 * calling the shadowed getStairsShape, which in turn passes through that same return hook.
 */
package com.ixvolin.enhancedcore.mixin.verticalstairs;

import com.ixvolin.enhancedcore.verticalstairs.StairConnections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StairsShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StairBlock.class)
public abstract class StairBlockMixin {
	// Shadow of StairBlock's private getStairsShape; the body is never used.
	@Shadow
	private static StairsShape getStairsShape(BlockState state, BlockGetter level, BlockPos pos) {
		throw new AssertionError();
	}

	// When vanilla finds no connection, let StairConnections work out a shape.
	@Inject(method = "getStairsShape", at = @At("RETURN"), cancellable = true)
	private static void verticalstairsandslabs$connectVerticalStairs(BlockState state, BlockGetter level, BlockPos pos, CallbackInfoReturnable<StairsShape> cir) {
		// Only STRAIGHT is replaced, so any inner or outer corner that vanilla found is kept as it
		// is.
		if (cir.getReturnValue() == StairsShape.STRAIGHT) {
			cir.setReturnValue(StairConnections.getMixedShape(state, level, pos));
		}
	}

	// Recompute the shape when a neighbour above or below changes.
	@Inject(method = "updateShape", at = @At("RETURN"), cancellable = true)
	private void verticalstairsandslabs$updateVerticalNeighbors(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random, CallbackInfoReturnable<BlockState> cir) {
		// Horizontal neighbour changes keep vanilla's result unchanged.
		if (direction.getAxis() == Direction.Axis.Y) {
			BlockState result = cir.getReturnValue();
			// The shape is computed from the state vanilla already returned, and the call runs
			// through the return hook above, so vertical connections are included.
			cir.setReturnValue(result.setValue(StairBlock.SHAPE, getStairsShape(result, level, pos)));
		}
	}
}
