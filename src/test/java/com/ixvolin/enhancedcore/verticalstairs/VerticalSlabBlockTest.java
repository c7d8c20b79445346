/*
 * Checks the vertical slabs against the game. The tests cover registration counts, items and break
 * times for each family, and the slabs' order in the building blocks tab. They also cover
 * placement facing and shape, waterlogging, and rotate and mirror. Each placement clicks stone at
 * CLICKED with a fresh item of the stone family's slab and reads back the block on the clicked
 * side.
 */
package com.ixvolin.enhancedcore.verticalstairs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.ixvolin.enhancedcore.TestWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class VerticalSlabBlockTest {
    private static final BlockPos CLICKED = new BlockPos(0, 0, 5);

    private final TestWorld world = new TestWorld();
    private final VerticalSlabBlock slab = (VerticalSlabBlock) ModBlocks.VERTICAL_SLABS.get("stone");

    private BlockState place(Direction face) {
        world.level.setBlockAndUpdate(CLICKED, Blocks.STONE.defaultBlockState());
        world.use(new ItemStack(slab.asItem()), CLICKED, face);
        // The slab goes into the cell beside CLICKED on the clicked side, so an UP click puts it
        // one block above.
        return world.level.getBlockState(CLICKED.relative(face));
    }

    private static boolean covers(VoxelShape shape, double x, double z) {
        // Tests a mid-height point, in block-local coordinates, against each box of the shape.
        return shape.toAabbs().stream().anyMatch(box -> box.contains(x, 0.5, z));
    }

    @Test
    void everyFamilyRegistersSlabsAndStairsWithItemsAndItsSourceSettings() {
        // There are 100 slab families but only 97 stairs, so some bases, smooth_stone among them,
        // have a slab only.
        assertEquals(100, ModBlocks.VERTICAL_SLABS.size());
        assertEquals(97, ModBlocks.VERTICAL_STAIRS.size());
        assertNull(ModBlocks.VERTICAL_STAIRS.get("smooth_stone"));
        ModBlocks.VERTICAL_SLABS.forEach((base, block) -> {
            Item item = TestWorld.item("verticalstairsandslabs:vertical_" + base + "_slab");
            // Each slab's item is a BlockItem for that very block and shares its translation key.
            assertSame(block, ((BlockItem) item).getBlock());
            assertEquals(block.getDescriptionId(), item.getDescriptionId());
        });
        // Break times follow the source block, and the white wool slab's is 0.8.
        assertEquals(Blocks.OAK_PLANKS.properties().destroyTime, ModBlocks.VERTICAL_STAIRS.get("oak").properties().destroyTime);
        assertEquals(Blocks.STONE.properties().destroyTime, slab.properties().destroyTime);
        assertEquals(0.8f, ModBlocks.VERTICAL_SLABS.get("white_wool").properties().destroyTime);
    }

    @Test
    void theBuildingBlocksTabListsEachSlabBeforeItsStairs() {
        List<Item> expected = new ArrayList<>();
        ModBlocks.VERTICAL_SLABS.forEach((base, block) -> {
            expected.add(block.asItem());
            // Stairs follow their slab only for bases that have stairs, so the expected order
            // follows the slab map's iteration.
            if (ModBlocks.VERTICAL_STAIRS.containsKey(base)) {
                expected.add(ModBlocks.VERTICAL_STAIRS.get(base).asItem());
            }
        });
        assertEquals(expected, new CreativeModeTab(CreativeModeTabs.BUILDING_BLOCKS).buildContents().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void aSlabStandsAgainstTheClickedSideOrFacesThePlayerFromTopAndBottom() {
        BlockState state = place(Direction.SOUTH);
        // Clicking the stone's south face puts the slab south of it facing NORTH, back against the
        // stone. It therefore fills the north half: z 0.25 is inside and z 0.75 is not.
        assertEquals(Direction.NORTH, state.getValue(VerticalSlabBlock.FACING));
        VoxelShape shape = slab.getShape(state, world.level, CLICKED, CollisionContext.empty());
        assertTrue(covers(shape, 0.5, 0.25));
        assertFalse(covers(shape, 0.5, 0.75));
        // At yaw 90 the player looks west, so a top-face click gives a WEST facing and a west-half
        // collision box that covers x 0.25.
        world.player.setYRot(90);
        assertEquals(Direction.WEST, place(Direction.UP).getValue(VerticalSlabBlock.FACING));
        assertTrue(covers(slab.getCollisionShape(place(Direction.UP), world.level, CLICKED, CollisionContext.empty()), 0.25, 0.5));
    }

    @Test
    void aSlabPlacedInWaterIsWaterloggedAndKeepsTheWaterFlowing() {
        BlockPos target = CLICKED.relative(Direction.EAST);
        // A water source in the target cell makes the east-side slab waterlogged, and its fluid
        // reads as still water.
        world.level.setBlockAndUpdate(target, Blocks.WATER.defaultBlockState());
        BlockState state = place(Direction.EAST);
        assertTrue(state.getValue(VerticalSlabBlock.WATERLOGGED));
        assertEquals(Fluids.WATER.getSource(false), world.level.getFluidState(target));
        // Changing a neighbor runs updateShape, which schedules the water tick checked next.
        world.level.setBlockAndUpdate(target.relative(Direction.UP), Blocks.STONE.defaultBlockState());
        assertTrue(world.level.hasScheduledTick(target, Fluids.WATER));
        // The cell west of CLICKED holds no water, so that slab is dry.
        assertFalse(place(Direction.WEST).getValue(VerticalSlabBlock.WATERLOGGED));
    }

    @Test
    void rotateAndMirrorTurnTheFacing() {
        BlockState north = slab.defaultBlockState();
        // Clockwise 90 turns NORTH to EAST, LEFT_RIGHT mirrors NORTH to SOUTH, and FRONT_BACK
        // returns the very same north-facing state.
        assertEquals(Direction.EAST, north.rotate(Rotation.CLOCKWISE_90).getValue(VerticalSlabBlock.FACING));
        assertEquals(Direction.SOUTH, slab.mirror(north, Mirror.LEFT_RIGHT).getValue(VerticalSlabBlock.FACING));
        assertSame(north, slab.mirror(north, Mirror.FRONT_BACK));
    }
}
