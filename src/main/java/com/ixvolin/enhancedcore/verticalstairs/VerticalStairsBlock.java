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
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VerticalStairsBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<VerticalStairSide> SIDE = EnumProperty.create("side",VerticalStairSide.class);
    public static final EnumProperty<StairsShape> SHAPE = BlockStateProperties.STAIRS_SHAPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty CORNERS = BooleanProperty.create("corners");


    public VerticalStairsBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(this.stateDefinition.any()
                .setValue(FACING,Direction.NORTH)
                .setValue(SIDE,VerticalStairSide.LEFT)
                .setValue(SHAPE,StairsShape.STRAIGHT)
                .setValue(WATERLOGGED,false)
                .setValue(CORNERS,true));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clickedFace = context.getClickedFace();
        BlockPos placePos = context.getClickedPos();
        BlockGetter level = context.getLevel();

        boolean cornerAim = isCornerAim(context);
        // A corner-aimed click never copies a neighbor's orientation, so it always falls back to
        // the facing and side derived from the click itself.
        BlockState lineNeighbor = cornerAim ? null : getLineNeighbor(level, placePos, clickedFace.getOpposite());

        Direction facing;
        VerticalStairSide side;
        if (lineNeighbor != null) {
            facing = lineNeighbor.getValue(FACING);
            side = lineNeighbor.getValue(SIDE);
        } else {
            // A side face gives a facing that points back towards the clicked block. A top or
            // bottom face uses the player's horizontal direction instead.
            facing = clickedFace.getAxis().isHorizontal() ? clickedFace.getOpposite() : context.getHorizontalDirection();
            side = getPlacementSide(context, facing);
        }

        FluidState fluidState = context.getLevel().getFluidState(placePos);
        BlockState state = this.defaultBlockState()
                .setValue(FACING,facing)
                .setValue(SIDE,side)
                .setValue(CORNERS,cornerAim)
                .setValue(WATERLOGGED, fluidState.getType() == Fluids.WATER);
        return state.setValue(SHAPE, getStairShape(state, context.getLevel(), placePos));
    }

    /*
     * A corner placement is chosen when the click lands close to a corner of the clicked face,
     * i.e. near an edge along both in-plane axes of that face.
     */
    private static boolean isCornerAim(BlockPlaceContext context) {
        Direction.Axis normal = context.getClickedFace().getAxis();
        BlockPos clickedPos = context.getClickedPos();
        Vec3 hit = context.getClickLocation();
        double x = hit.x - clickedPos.getX();
        double y = hit.y - clickedPos.getY();
        double z = hit.z - clickedPos.getZ();

        // These pick the two in-plane axes of the clicked face: (z, y) for an X face, (x, z) for a
        // Y face, and (x, y) for a Z face.
        double u = normal == Direction.Axis.X ? z : x;
        double v = normal == Direction.Axis.Y ? z : y;
        return isNearEdge(u) && isNearEdge(v);
    }

    /**
     * @return true if the given coordinate of the hit point is close to 0 or 1.
     */
    private static boolean isNearEdge(double coordinate) {
        // The hit is measured from the placement position, not from the clicked block, so the
        // coordinate along the face normal can be exactly 0 or 1. Flooring keeps every value in
        // [0, 1).
        double c = coordinate - Math.floor(coordinate);
        // With a zone of 3/16, 0.1 and 0.9 count as near an edge, while 0.5 does not.
        return c < CORNER_AIM_ZONE || c > 1.0 - CORNER_AIM_ZONE;
    }

    private static final Direction[] COLUMN_SEARCH_ORDER = {Direction.DOWN, Direction.UP};
    private static final Direction[] ROW_SEARCH_ORDER = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    /**
     * Looks if the neighborhood orients the new stairs. A same-column neighbor always has the
     * priority, then a row neighbor towards the clicked block, then the rest of the row.
     * The {@code towardsClicked} direction points from the new block towards the clicked block.
     *
     * @return the blockstate that autorotates the new stairs or null if there is no matching vertical stairs neighbor.
     */
    private static BlockState getLineNeighbor(BlockGetter level, BlockPos pos, Direction towardsClicked) {
        // Any vertical stairs directly above or below wins, whatever its facing.
        for (Direction direction : COLUMN_SEARCH_ORDER) {
            BlockState neighbor = level.getBlockState(pos.relative(direction));
            if (neighbor.getBlock() instanceof VerticalStairsBlock) {
                return neighbor;
            }
        }
        // A top or bottom click has no horizontal direction towards the clicked block, so this
        // step is skipped.
        if (towardsClicked.getAxis().isHorizontal()) {
            BlockState neighbor = getRowNeighbor(level, pos, towardsClicked);
            if (neighbor != null) {
                return neighbor;
            }
        }
        // The fixed N, E, S, W order decides between several matching row neighbors.
        for (Direction direction : ROW_SEARCH_ORDER) {
            BlockState neighbor = getRowNeighbor(level, pos, direction);
            if (neighbor != null) {
                return neighbor;
            }
        }
        return null;
    }

    /**
     * @return the row neighbor in the given direction if it is a vertical stairs facing across that direction.
     */
    private static BlockState getRowNeighbor(BlockGetter level, BlockPos pos, Direction direction) {
        BlockState neighbor = level.getBlockState(pos.relative(direction));
        // Only a neighbor whose facing is across the search direction counts. Such a neighbor lies
        // along the run of the stairs rather than in front of or behind it.
        if (neighbor.getBlock() instanceof VerticalStairsBlock && direction.getAxis() != neighbor.getValue(FACING).getAxis()) {
            return neighbor;
        }
        return null;
    }

    /**
     * The side comes from where the player clicks on the newly placed block: clicking on the
     * right half of the block makes the new stairs hang on the right, and the left half on the left.
     */
    private static VerticalStairSide getPlacementSide(BlockPlaceContext context, Direction facing) {
        BlockPos clickedPos = context.getClickedPos();
        Vec3 hit = context.getClickLocation();
        double dx = hit.x - clickedPos.getX() - 0.5;
        double dz = hit.z - clickedPos.getZ() - 0.5;
        Direction right = facing.getClockWise();
        // The dot product projects the hit offset onto the stairs' right-hand axis. Example:
        // facing NORTH gives right = EAST, and a hit at x offset 0.8 gives dx = 0.3, so the side
        // is RIGHT. An exact center hit also gives RIGHT.
        double dot = dx * right.getStepX() + dz * right.getStepZ();
        return dot >= 0.0 ? VerticalStairSide.RIGHT : VerticalStairSide.LEFT;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeFor(state.getValue(FACING), state.getValue(SIDE), state.getValue(SHAPE));
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeFor(state.getValue(FACING), state.getValue(SIDE), state.getValue(SHAPE));
    }

    /**
     * Builds the shape from the vanilla stair boxes: each box is first moved onto the side,
     * then rotated from north to the real facing.
     *
     * @return the collision and outline shape of the stair block.
     */
    private static VoxelShape shapeFor(Direction facing, VerticalStairSide side, StairsShape shape) {
        VoxelShape result = Shapes.empty();
        // Shapes are built from pixel boxes in the 0 to 16 range. Each box is first laid onto its
        // side in north-facing space and only then turned to the real facing; the order matters
        // because the side step assumes north-facing coordinates.
        for (Cuboid vanillaBox : vanillaBoxesFor(shape)) {
            Cuboid verticalBox = rotateVanillaBoxOntoSide(vanillaBox, side);
            Cuboid finalBox = rotateNorthBoxToFacing(verticalBox, facing);
            result = Shapes.or(result, Block.box(finalBox.minX, finalBox.minY, finalBox.minZ,
                    finalBox.maxX, finalBox.maxY, finalBox.maxZ));
        }
        return result;
    }

    /**
     * The boxes of the vanilla stair shapes, in the local north-facing pixel coordinates.
     */
    private static final Cuboid VANILLA_BASE = new Cuboid(0, 0, 0, 16, 8, 16);
    private static final Cuboid VANILLA_NORTH_WEST = new Cuboid(0, 8, 0, 8, 16, 8);
    private static final Cuboid VANILLA_NORTH_EAST = new Cuboid(8, 8, 0, 16, 16, 8);
    private static final Cuboid VANILLA_SOUTH_WEST = new Cuboid(0, 8, 8, 8, 16, 16);
    private static final Cuboid VANILLA_SOUTH_EAST = new Cuboid(8, 8, 8, 16, 16, 16);

    /**
     * @return the vanilla stair boxes for the given shape.
     */
    private static Cuboid[] vanillaBoxesFor(StairsShape shape) {
        return switch (shape) {
            case OUTER_LEFT -> new Cuboid[] {VANILLA_BASE, VANILLA_NORTH_WEST};
            case OUTER_RIGHT -> new Cuboid[] {VANILLA_BASE, VANILLA_NORTH_EAST};
            case INNER_LEFT -> new Cuboid[] {VANILLA_BASE, VANILLA_NORTH_WEST, VANILLA_NORTH_EAST, VANILLA_SOUTH_WEST};
            case INNER_RIGHT -> new Cuboid[] {VANILLA_BASE, VANILLA_NORTH_WEST, VANILLA_NORTH_EAST, VANILLA_SOUTH_EAST};
            // STRAIGHT uses the full vanilla straight stair: the base plus both northern step
            // quarters.
            default -> new Cuboid[] {VANILLA_BASE, VANILLA_NORTH_WEST, VANILLA_NORTH_EAST};
        };
    }

    /**
     * The vanilla local up axis becomes the X axis for a vertical stairs; for the right side
     * it is mirrored so the base lies on the other half.
     */
    private static Cuboid rotateVanillaBoxOntoSide(Cuboid box, VerticalStairSide side) {
        if (side == VerticalStairSide.LEFT) {
            return new Cuboid(box.minY, box.minX, box.minZ, box.maxY, box.maxX, box.maxZ);
        }
        // For the right side the swapped box is mirrored across x = 8, so the stair base ends up
        // on the east half of the north-facing space. Example: the base box (0,0,0,16,8,16)
        // becomes (8,0,0,16,16,16) here, but (0,0,0,8,16,16) for LEFT.
        return new Cuboid(16 - box.maxY, box.minX, box.minZ, 16 - box.minY, box.maxX, box.maxZ);
    }

    /**
     * Rotates a cuboid that is in the north-facing local space to the real facing.
     */
    private static Cuboid rotateNorthBoxToFacing(Cuboid box, Direction facing) {
        return switch (facing) {
            // A quarter turn clockwise seen from above, with x' = 16 - z and z' = x. Taking 16
            // minus the max for the new min keeps every min at or below its max.
            case EAST -> new Cuboid(16 - box.maxZ, box.minY, box.minX, 16 - box.minZ, box.maxY, box.maxX);
            case SOUTH -> new Cuboid(16 - box.maxX, box.minY, 16 - box.maxZ, 16 - box.minX, box.maxY, 16 - box.minZ);
            case WEST -> new Cuboid(box.minZ, box.minY, 16 - box.maxX, box.maxZ, box.maxY, 16 - box.minX);
            default -> box;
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
        // The shape is recomputed on every neighbor change, because any neighbor can create or
        // break a corner.
        return state.setValue(SHAPE, getStairShape(state, level, pos));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged block reports a still water source, not a falling one.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        return true;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        return false;
    }

    private static StairsShape getStairShape(BlockState state,BlockGetter level,BlockPos pos) {
        // A non-straight mixed shape always wins, even when CORNERS is false.
        StairsShape mixedShape = StairConnections.getMixedShape(state,level,pos);
        if (mixedShape != StairsShape.STRAIGHT) {
            return mixedShape;
        }
        if (!state.getValue(CORNERS)) {
            return StairsShape.STRAIGHT;
        }

        Direction facing = state.getValue(FACING);
        // The outer check runs before the inner one, so a block with matching neighbors both in
        // front and behind becomes OUTER.
        BlockState frontState = level.getBlockState(pos.relative(facing));
        if (isVerticalStairs(frontState) && hasSameSide(state, frontState)) {
            Direction frontFacing = frontState.getValue(FACING);
            // The neighbor has to be perpendicular, and the side the corner opens towards must not
            // continue this block's straight line.
            if (frontFacing.getAxis() != facing.getAxis() && canTakeShape(state, level, pos, frontFacing.getOpposite())) {
                return frontFacing == facing.getCounterClockWise() ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
            }
        }

        BlockState backState = level.getBlockState(pos.relative(facing.getOpposite()));
        if (isVerticalStairs(backState) && hasSameSide(state, backState)) {
            Direction backFacing = backState.getValue(FACING);
            if (backFacing.getAxis() != facing.getAxis() && canTakeShape(state, level, pos, backFacing)) {
                return backFacing == facing.getCounterClockWise() ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
            }
        }

        return StairsShape.STRAIGHT;
    }

    /**
     * A side neighbor allows the corner shape unless it is a vertical stairs with the same
     * facing and side.
     */
    private static boolean canTakeShape(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        BlockState otherState = level.getBlockState(pos.relative(direction));
        // True for any other block. False only for a vertical stairs with the same facing and
        // side, which would extend the straight run.
        return !isVerticalStairs(otherState)
                || otherState.getValue(FACING) != state.getValue(FACING)
                || !hasSameSide(state, otherState);
    }

    private static boolean isVerticalStairs(BlockState state) {
        return state.getBlock() instanceof VerticalStairsBlock;
    }

    private static boolean hasSameSide(BlockState first, BlockState second) {
        return first.getValue(SIDE) == second.getValue(SIDE);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Only the facing turns. A rotation keeps handedness, so the side and left/right shapes
        // stay the same.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        BlockState mirrored = state.rotate(mirror.getRotation(state.getValue(FACING)));
        // Every mirror flips handedness, so the side and the left/right shapes swap. STRAIGHT
        // is left as it is.
        if (mirror != Mirror.NONE) {
            mirrored = mirrored.setValue(SIDE, state.getValue(SIDE).opposite());
            StairsShape shape = state.getValue(SHAPE);
            if (shape == StairsShape.INNER_LEFT) {
                mirrored = mirrored.setValue(SHAPE, StairsShape.INNER_RIGHT);
            } else if (shape == StairsShape.INNER_RIGHT) {
                mirrored = mirrored.setValue(SHAPE, StairsShape.INNER_LEFT);
            } else if (shape == StairsShape.OUTER_LEFT) {
                mirrored = mirrored.setValue(SHAPE, StairsShape.OUTER_RIGHT);
            } else if (shape == StairsShape.OUTER_RIGHT) {
                mirrored = mirrored.setValue(SHAPE, StairsShape.OUTER_LEFT);
            }
        }
        return mirrored;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING,SIDE,SHAPE,WATERLOGGED,CORNERS);
    }

    private static final double CORNER_AIM_ZONE = 3.0 / 16.0;

    /**
     * An axis-aligned box in pixel units from 0 to 16. Every min is expected to be at or below its
     * max.
     */
    private static final class Cuboid {
        private final double minX;
        private final double minY;
        private final double minZ;
        private final double maxX;
        private final double maxY;
        private final double maxZ;

        private Cuboid(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }
    }
}
