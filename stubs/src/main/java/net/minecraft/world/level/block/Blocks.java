// Stand-in for Minecraft's blocks (the game is not here): the blocks that the mod names, and
// the copper, concrete and wool blocks that it looks up by id, all under minecraft:.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().replaceable());
    public static final Block WATER = register("water", properties -> new LiquidBlock(Fluids.WATER, properties),
            BlockBehaviour.Properties.of().strength(100.0f).replaceable());
    public static final Block SPAWNER = register("spawner", SpawnerBlock::new, BlockBehaviour.Properties.of().strength(5.0f));
    public static final Block OAK_STAIRS = register("oak_stairs", StairBlock::new, BlockBehaviour.Properties.of().strength(2.0f));
    public static final Block OAK_PLANKS = register("oak_planks", 2.0f);
    public static final Block SPRUCE_PLANKS = register("spruce_planks", 2.0f);
    public static final Block BIRCH_PLANKS = register("birch_planks", 2.0f);
    public static final Block JUNGLE_PLANKS = register("jungle_planks", 2.0f);
    public static final Block ACACIA_PLANKS = register("acacia_planks", 2.0f);
    public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", 2.0f);
    public static final Block MANGROVE_PLANKS = register("mangrove_planks", 2.0f);
    public static final Block CHERRY_PLANKS = register("cherry_planks", 2.0f);
    public static final Block PALE_OAK_PLANKS = register("pale_oak_planks", 2.0f);
    public static final Block POPLAR_PLANKS = register("poplar_planks", 2.0f);
    public static final Block BAMBOO_PLANKS = register("bamboo_planks", 2.0f);
    public static final Block BAMBOO_MOSAIC = register("bamboo_mosaic", 2.0f);
    public static final Block CRIMSON_PLANKS = register("crimson_planks", 2.0f);
    public static final Block WARPED_PLANKS = register("warped_planks", 2.0f);
    public static final Block STONE = register("stone", 1.5f);
    public static final Block SMOOTH_STONE = register("smooth_stone", 1.5f);
    public static final Block GRANITE = register("granite", 1.5f);
    public static final Block POLISHED_GRANITE = register("polished_granite", 1.5f);
    public static final Block DIORITE = register("diorite", 1.5f);
    public static final Block POLISHED_DIORITE = register("polished_diorite", 1.5f);
    public static final Block ANDESITE = register("andesite", 1.5f);
    public static final Block POLISHED_ANDESITE = register("polished_andesite", 1.5f);
    public static final Block COBBLESTONE = register("cobblestone", 1.5f);
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", 1.5f);
    public static final Block STONE_BRICKS = register("stone_bricks", 1.5f);
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", 1.5f);
    public static final Block BRICKS = register("bricks", 1.5f);
    public static final Block RESIN_BRICKS = register("resin_bricks", 1.5f);
    public static final Block MUD_BRICKS = register("mud_bricks", 1.5f);
    public static final Block END_STONE_BRICKS = register("end_stone_bricks", 1.5f);
    public static final Block NETHER_BRICKS = register("nether_bricks", 1.5f);
    public static final Block RED_NETHER_BRICKS = register("red_nether_bricks", 1.5f);
    public static final Block SANDSTONE = register("sandstone", 1.5f);
    public static final Block CUT_SANDSTONE = register("cut_sandstone", 1.5f);
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone", 1.5f);
    public static final Block RED_SANDSTONE = register("red_sandstone", 1.5f);
    public static final Block CUT_RED_SANDSTONE = register("cut_red_sandstone", 1.5f);
    public static final Block SMOOTH_RED_SANDSTONE = register("smooth_red_sandstone", 1.5f);
    public static final Block QUARTZ_BLOCK = register("quartz_block", 1.5f);
    public static final Block SMOOTH_QUARTZ = register("smooth_quartz", 1.5f);
    public static final Block PURPUR_BLOCK = register("purpur_block", 1.5f);
    public static final Block PRISMARINE = register("prismarine", 1.5f);
    public static final Block PRISMARINE_BRICKS = register("prismarine_bricks", 1.5f);
    public static final Block DARK_PRISMARINE = register("dark_prismarine", 1.5f);
    public static final Block BLACKSTONE = register("blackstone", 1.5f);
    public static final Block POLISHED_BLACKSTONE = register("polished_blackstone", 1.5f);
    public static final Block POLISHED_BLACKSTONE_BRICKS = register("polished_blackstone_bricks", 1.5f);
    public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate", 1.5f);
    public static final Block POLISHED_DEEPSLATE = register("polished_deepslate", 1.5f);
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", 1.5f);
    public static final Block DEEPSLATE_TILES = register("deepslate_tiles", 1.5f);
    public static final Block TUFF = register("tuff", 1.5f);
    public static final Block POLISHED_TUFF = register("polished_tuff", 1.5f);
    public static final Block TUFF_BRICKS = register("tuff_bricks", 1.5f);
    public static final Block CINNABAR = register("cinnabar", 1.5f);
    public static final Block POLISHED_CINNABAR = register("polished_cinnabar", 1.5f);
    public static final Block CINNABAR_BRICKS = register("cinnabar_bricks", 1.5f);
    public static final Block SULFUR = register("sulfur", 1.5f);
    public static final Block POLISHED_SULFUR = register("polished_sulfur", 1.5f);
    public static final Block SULFUR_BRICKS = register("sulfur_bricks", 1.5f);

    static {
        for (String copper : new String[] {"", "exposed_", "weathered_", "oxidized_"}) {
            register(copper + "cut_copper", 3.0f);
            register("waxed_" + copper + "cut_copper", 3.0f);
        }
        for (String color : new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"}) {
            register(color + "_wool", 0.8f);
            register(color + "_concrete", 1.8f);
        }
    }

    private Blocks() {
    }

    public static void bootstrap() {
    }

    private static Block register(String name, float strength) {
        return register(name, Block::new, BlockBehaviour.Properties.of().strength(strength));
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
