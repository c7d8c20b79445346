/*
 * Defines a block that fills one vertical half of its cell, picked by a horizontal FACING, and
 * that can hold water through WATERLOGGED. Placement takes the facing from the clicked face or
 * from the player's heading. It sets WATERLOGGED when source water is at the target cell. Outline
 * and collision both come from shapeFor, which returns one of four fixed half boxes. While
 * waterlogged, each neighbor update schedules a water tick and getFluidState reports still water.
 * rotate and mirror change only FACING.
 */
package com.ixvolin.enhancedcore.verticalstairs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A half block standing against a side: the half on its facing side is filled.
 */
public class VerticalSlabBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Box coordinates are in sixteenths of a block. This box spans z 0 to 8, the north half, and
     * the next three cover the east, south and west halves the same way.
     */
    private static final VoxelShape NORTH_SHAPE = Block.box(0, 0, 0, 16, 16, 8);
    private static final VoxelShape EAST_SHAPE = Block.box(8, 0, 0, 16, 16, 16);
    private static final VoxelShape SOUTH_SHAPE = Block.box(0, 0, 8, 16, 16, 16);
    private static final VoxelShape WEST_SHAPE = Block.box(0, 0, 0, 8, 16, 16);


    public VerticalSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces north and is dry. Both properties have to be added in
        // createBlockStateDefinition, or setValue would throw here.
        registerDefaultState(this.stateDefinition.any()
                .setValue(FACING,Direction.NORTH)
                .setValue(WATERLOGGED,false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clickedFace = context.getClickedFace();
        // A side face gives a facing that points back towards the clicked block, so the slab
        // stands against it. A top or bottom face uses the player's horizontal direction instead.
        Direction facing = clickedFace.getAxis().isHorizontal() ? clickedFace.getOpposite() : context.getHorizontalDirection();

        // getClickedPos is the cell the slab will occupy, so a water source there makes the new
        // slab waterlogged. Flowing water has a different fluid type and leaves it dry.
        FluidState fluidState = context.getLevel().getFluidState(context.getClickedPos());
        return this.defaultBlockState()
                .setValue(FACING,facing)
                .setValue(WATERLOGGED, fluidState.getType() == Fluids.WATER);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline and collision use the same half box, so what the player targets matches what
        // entities bump into.
        return shapeFor(state.getValue(FACING));
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeFor(state.getValue(FACING));
    }

    /**
     * @return the half of the block on the facing side, as outline and collision shape.
     */
    private static VoxelShape shapeFor(Direction facing) {
        // FACING only takes the four horizontal directions, so the default branch is reached by
        // NORTH alone.
        return switch (facing) {
            case EAST -> EAST_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess,
                                     BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos,
                                     BlockState neighbourState, RandomSource random) {
        if (state.getValue(WATERLOGGED)) {
            // Waterlogged blocks keep the water flowing by scheduling a fluid tick on every
            // neighbor change.
            scheduledTickAccess.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        // The state comes back unchanged because the slab's shape never depends on its neighbors.
        return state;
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged block reports a still water source, not a falling one.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        // Light is occluded by the half shape rather than by the whole cell.
        return true;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        // The pathfinding type is ignored, so no kind of path treats the slab as passable.
        return false;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Only the facing turns, so a clockwise 90 turn takes NORTH to EAST and WATERLOGGED is
        // kept.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation of the facing. LEFT_RIGHT on NORTH gives a 180 turn
        // to SOUTH, while FRONT_BACK on NORTH gives no turn and returns the same state.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering both properties here is what makes the constructor's default state and every
        // later setValue valid.
        builder.add(FACING,WATERLOGGED);
    }
}
