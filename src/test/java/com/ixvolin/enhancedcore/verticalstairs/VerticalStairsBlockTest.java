/*
 * Checks the stone family's vertical stairs. The tests cover placement from the item and how
 * neighbors choose the facing, side and CORNERS flag. They also cover how SHAPE joins into inner
 * and outer corners, the outline of each state, rotate and mirror, and joins with the game's own
 * oak stairs. States are built from FACING, SIDE and CORNERS. set writes them into the level with
 * updates, so blocks around the changed cell recompute their shape. Most checks read the block at
 * P.
 */
package com.ixvolin.enhancedcore.verticalstairs;

import static com.ixvolin.enhancedcore.verticalstairs.VerticalStairSide.LEFT;
import static com.ixvolin.enhancedcore.verticalstairs.VerticalStairSide.RIGHT;
import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.WEST;
import static net.minecraft.world.level.block.state.properties.StairsShape.INNER_LEFT;
import static net.minecraft.world.level.block.state.properties.StairsShape.INNER_RIGHT;
import static net.minecraft.world.level.block.state.properties.StairsShape.OUTER_LEFT;
import static net.minecraft.world.level.block.state.properties.StairsShape.OUTER_RIGHT;
import static net.minecraft.world.level.block.state.properties.StairsShape.STRAIGHT;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvolin.enhancedcore.TestWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.Test;

class VerticalStairsBlockTest {
    private static final BlockPos P = new BlockPos(0, 1, 0);

    private final TestWorld world = new TestWorld();
    private final VerticalStairsBlock stairs = (VerticalStairsBlock) ModBlocks.VERTICAL_STAIRS.get("stone");

    /**
     * Starts from the default state, so SHAPE and WATERLOGGED keep their default values.
     */
    private BlockState vertical(Direction facing, VerticalStairSide side, boolean corners) {
        return stairs.defaultBlockState().setValue(VerticalStairsBlock.FACING, facing)
                .setValue(VerticalStairsBlock.SIDE, side).setValue(VerticalStairsBlock.CORNERS, corners);
    }

    private static BlockState regular(Direction facing) {
        return Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, facing);
    }

    private BlockState set(BlockPos pos, BlockState state) {
        // setBlockAndUpdate sends neighbor updates, so the blocks around pos recompute their
        // SHAPE.
        world.level.setBlockAndUpdate(pos, state);
        return state;
    }

    /** Places from the item by clicking the south face of the block north of P, at (x, y) on that face. */
    private BlockState placeAtP(double x, double y) {
        // Stone is put north of P only when that cell is empty, so whatever a test placed there
        // stays.
        if (world.level.getBlockState(P.relative(NORTH)).isAir()) {
            set(P.relative(NORTH), Blocks.STONE.defaultBlockState());
        }
        // The hit has z 1.0, on the south face itself, with x and y taken from the arguments. The
        // stairs go into P, south of the clicked block.
        world.use(new ItemStack(stairs.asItem()), TestWorld.hit(P.relative(NORTH), SOUTH, x, y, 1.0));
        return world.level.getBlockState(P);
    }

    private void assertPlaced(BlockState state, Direction facing, VerticalStairSide side, boolean corners) {
        // SHAPE is reset to STRAIGHT before comparing, because placement may already have joined
        // the stairs with a neighbor. assertSame holds because equal block states are one shared
        // instance.
        assertSame(vertical(facing, side, corners), state.setValue(VerticalStairsBlock.SHAPE, STRAIGHT));
    }

    private StairsShape shapeAtP() {
        BlockState state = world.level.getBlockState(P);
        // Reads SHAPE through whichever property fits the block at P, the game's StairBlock or the
        // vertical stairs.
        return state.getValue(state.getBlock() instanceof StairBlock ? StairBlock.SHAPE : VerticalStairsBlock.SHAPE);
    }

    private boolean covers(BlockState state, double x, double z) {
        // The point sits at y 0.25, in block-local coordinates.
        return stairs.getShape(state, world.level, P, CollisionContext.empty()).toAabbs().stream().anyMatch(box -> box.contains(x, 0.25, z));
    }

    @Test
    void placingFacesTheClickedBlockAndHangsOnTheHalfClicked() {
        // A click at x 0.8 of the south face gives RIGHT and one at 0.2 gives LEFT. Both face
        // NORTH toward the clicked block, with no CORNERS.
        assertPlaced(placeAtP(0.8, 0.5), NORTH, RIGHT, false);
        set(P, Blocks.AIR.defaultBlockState());
        assertPlaced(placeAtP(0.2, 0.5), NORTH, LEFT, false);
        // At yaw 90 the player looks west, so a top-face click gives a WEST facing.
        world.player.setYRot(90);
        set(new BlockPos(5, 0, 5), Blocks.STONE.defaultBlockState());
        world.use(new ItemStack(stairs.asItem()), new BlockPos(5, 0, 5), Direction.UP);
        assertEquals(WEST, world.level.getBlockState(new BlockPos(5, 1, 5)).getValue(VerticalStairsBlock.FACING));
    }

    @Test
    void neighboursOrientTheNewStairsUnlessTheClickAimsAtACorner() {
        set(P.relative(Direction.UP), vertical(EAST, RIGHT, false));
        // With EAST RIGHT stairs above P, a click near the face's top-left corner at (0.1, 0.9)
        // ignores them. It gives NORTH LEFT with CORNERS set.
        assertPlaced(placeAtP(0.1, 0.9), NORTH, LEFT, true);
        set(P, Blocks.AIR.defaultBlockState());
        // A click at (0.2, 0.5) instead copies the facing and side of the stairs above.
        assertPlaced(placeAtP(0.2, 0.5), EAST, RIGHT, false);
        set(P.relative(Direction.UP), Blocks.AIR.defaultBlockState());
        set(P, Blocks.AIR.defaultBlockState());
        set(P.relative(EAST), vertical(NORTH, RIGHT, false));
        // An east neighbor of NORTH RIGHT makes the new stairs RIGHT, rather than the LEFT the
        // click alone gives at x 0.2.
        assertPlaced(placeAtP(0.2, 0.5), NORTH, RIGHT, false);
        set(P, Blocks.AIR.defaultBlockState());
        set(P.relative(WEST), vertical(SOUTH, LEFT, false));
        // Clicking the middle of the east face of the stairs west of P places at P and copies
        // their SOUTH LEFT.
        world.use(new ItemStack(stairs.asItem()), TestWorld.hit(P.relative(WEST), EAST, 1.0, 0.5, 0.5));
        assertPlaced(world.level.getBlockState(P), SOUTH, LEFT, false);
        set(P, Blocks.AIR.defaultBlockState());
        set(P, Blocks.WATER.defaultBlockState());
        // Water at P makes the placed stairs waterlogged.
        assertTrue(placeAtP(0.2, 0.5).getValue(VerticalStairsBlock.WATERLOGGED));
    }

    @Test
    void neighboursOfTheSameSideMakeInnerAndOuterCorners() {
        set(P, vertical(NORTH, LEFT, true));
        set(P.relative(NORTH), vertical(WEST, LEFT, false));
        // A north neighbor facing WEST with the same LEFT side turns P into OUTER_LEFT. The same
        // neighbor with RIGHT leaves it STRAIGHT.
        assertEquals(OUTER_LEFT, shapeAtP());
        set(P.relative(NORTH), vertical(WEST, RIGHT, false));
        assertEquals(STRAIGHT, shapeAtP());
        set(P.relative(NORTH), Blocks.AIR.defaultBlockState());
        set(P.relative(SOUTH), vertical(EAST, LEFT, false));
        // A LEFT south neighbor facing EAST gives INNER_RIGHT. Adding a LEFT east neighbor facing
        // NORTH brings P back to STRAIGHT.
        assertEquals(INNER_RIGHT, shapeAtP());
        set(P.relative(EAST), vertical(NORTH, LEFT, false));
        assertEquals(STRAIGHT, shapeAtP());
        set(P.relative(EAST), Blocks.AIR.defaultBlockState());
        set(P, vertical(NORTH, LEFT, false));
        set(P.relative(EAST), Blocks.STONE.defaultBlockState());
        // P is reset with CORNERS false, and stone to the east sends an update. SHAPE ends
        // STRAIGHT although the south neighbor is still there.
        assertEquals(STRAIGHT, shapeAtP());
    }

    @Test
    void theShapeFollowsFacingSideAndCorner() {
        BlockState straight = vertical(NORTH, LEFT, false);
        // A straight NORTH LEFT covers (0.25, 0.75) and (0.75, 0.25) but not (0.75, 0.75). With
        // RIGHT, or facing EAST, it no longer covers (0.25, 0.75).
        assertTrue(covers(straight, 0.25, 0.75) && covers(straight, 0.75, 0.25));
        assertFalse(covers(straight, 0.75, 0.75));
        assertFalse(covers(vertical(NORTH, RIGHT, false), 0.25, 0.75));
        assertFalse(covers(vertical(EAST, LEFT, false), 0.25, 0.75));
        // OUTER_RIGHT drops the north-east point (0.75, 0.25), while INNER_LEFT also fills the
        // south-east one at (0.75, 0.75).
        assertFalse(covers(straight.setValue(VerticalStairsBlock.SHAPE, OUTER_RIGHT), 0.75, 0.25));
        assertTrue(covers(straight.setValue(VerticalStairsBlock.SHAPE, INNER_LEFT), 0.75, 0.75));
    }

    @Test
    void rotateKeepsTheSideAndMirrorSwapsIt() {
        BlockState outer = vertical(NORTH, LEFT, true).setValue(VerticalStairsBlock.SHAPE, OUTER_LEFT);
        // Rotation turns the facing and keeps side, CORNERS and SHAPE. Both mirrors swap LEFT and
        // RIGHT in side and shape, and LEFT_RIGHT also turns NORTH to SOUTH. INNER_RIGHT mirrors
        // to INNER_LEFT.
        assertEquals(vertical(EAST, LEFT, true).setValue(VerticalStairsBlock.SHAPE, OUTER_LEFT), outer.rotate(Rotation.CLOCKWISE_90));
        assertEquals(vertical(SOUTH, RIGHT, true).setValue(VerticalStairsBlock.SHAPE, OUTER_RIGHT), stairs.mirror(outer, Mirror.LEFT_RIGHT));
        assertEquals(vertical(NORTH, RIGHT, true).setValue(VerticalStairsBlock.SHAPE, OUTER_RIGHT), stairs.mirror(outer, Mirror.FRONT_BACK));
        assertEquals(INNER_LEFT, stairs.mirror(outer.setValue(VerticalStairsBlock.SHAPE, INNER_RIGHT), Mirror.LEFT_RIGHT).getValue(VerticalStairsBlock.SHAPE));
    }

    @Test
    void theGamesStairsJoinVerticalStairsButKeepTheirOwnCorners() {
        set(P, regular(NORTH));
        set(P.relative(Direction.UP), vertical(WEST, RIGHT, false));
        // Oak stairs facing NORTH at P become INNER_LEFT under vertical WEST RIGHT stairs, and go
        // back to STRAIGHT once those are removed.
        assertEquals(INNER_LEFT, shapeAtP());
        set(P.relative(Direction.UP), Blocks.AIR.defaultBlockState());
        assertEquals(STRAIGHT, shapeAtP());
        set(P.relative(NORTH), regular(WEST));
        set(P.relative(Direction.UP), vertical(WEST, RIGHT, false));
        // With oak stairs facing WEST to the north, P is OUTER_LEFT even with the vertical stairs
        // above, so the game's own corner wins over the vertical join.
        assertEquals(OUTER_LEFT, shapeAtP());
        set(P.relative(Direction.UP), Blocks.AIR.defaultBlockState());
        set(P, vertical(NORTH, LEFT, false));
        set(P.relative(NORTH), regular(EAST));
        set(P.relative(NORTH), regular(WEST));
        // Vertical NORTH LEFT stairs at P end as OUTER_LEFT after their north neighbor changes
        // from oak facing EAST to oak facing WEST.
        assertEquals(OUTER_LEFT, shapeAtP());
    }
}
