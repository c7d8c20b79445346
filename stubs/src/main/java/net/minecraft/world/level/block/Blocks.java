// Stand-in for Minecraft's blocks: those the mod names or looks up by id.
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
    /**
     * Air is a plain block here; the game's is an air block with no collision or loot table.
     */
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().replaceable());
    /**
     * The game's water also lacks collision and loot and breaks when pushed.
     */
    public static final Block WATER = register("water", properties -> new LiquidBlock(Fluids.WATER, properties),
            BlockBehaviour.Properties.of().strength(100.0f).replaceable());
    /**
     * The game's spawner also needs the right tool to drop and does not occlude.
     */
    public static final Block SPAWNER = register("spawner", SpawnerBlock::new, BlockBehaviour.Properties.of().strength(5.0f));
    /**
     * The game builds oak stairs from the planks' state and a copy of their properties.
     */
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
    public static final Block STONE = register("stone");
    public static final Block SMOOTH_STONE = register("smooth_stone");
    public static final Block GRANITE = register("granite");
    public static final Block POLISHED_GRANITE = register("polished_granite");
    public static final Block DIORITE = register("diorite");
    public static final Block POLISHED_DIORITE = register("polished_diorite");
    public static final Block ANDESITE = register("andesite");
    public static final Block POLISHED_ANDESITE = register("polished_andesite");
    public static final Block COBBLESTONE = register("cobblestone");
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone");
    public static final Block STONE_BRICKS = register("stone_bricks");
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks");
    public static final Block BRICKS = register("bricks");
    public static final Block RESIN_BRICKS = register("resin_bricks");
    public static final Block MUD_BRICKS = register("mud_bricks");
    public static final Block END_STONE_BRICKS = register("end_stone_bricks");
    public static final Block NETHER_BRICKS = register("nether_bricks");
    public static final Block RED_NETHER_BRICKS = register("red_nether_bricks");
    public static final Block SANDSTONE = register("sandstone");
    public static final Block CUT_SANDSTONE = register("cut_sandstone");
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone");
    public static final Block RED_SANDSTONE = register("red_sandstone");
    public static final Block CUT_RED_SANDSTONE = register("cut_red_sandstone");
    public static final Block SMOOTH_RED_SANDSTONE = register("smooth_red_sandstone");
    public static final Block QUARTZ_BLOCK = register("quartz_block");
    public static final Block SMOOTH_QUARTZ = register("smooth_quartz");
    public static final Block PURPUR_BLOCK = register("purpur_block");
    public static final Block PRISMARINE = register("prismarine");
    public static final Block PRISMARINE_BRICKS = register("prismarine_bricks");
    public static final Block DARK_PRISMARINE = register("dark_prismarine");
    public static final Block BLACKSTONE = register("blackstone");
    public static final Block POLISHED_BLACKSTONE = register("polished_blackstone");
    public static final Block POLISHED_BLACKSTONE_BRICKS = register("polished_blackstone_bricks");
    public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate");
    public static final Block POLISHED_DEEPSLATE = register("polished_deepslate");
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks");
    public static final Block DEEPSLATE_TILES = register("deepslate_tiles");
    public static final Block TUFF = register("tuff");
    public static final Block POLISHED_TUFF = register("polished_tuff");
    public static final Block TUFF_BRICKS = register("tuff_bricks");
    public static final Block CINNABAR = register("cinnabar");
    public static final Block POLISHED_CINNABAR = register("polished_cinnabar");
    public static final Block CINNABAR_BRICKS = register("cinnabar_bricks");
    public static final Block SULFUR = register("sulfur");
    public static final Block POLISHED_SULFUR = register("polished_sulfur");
    public static final Block SULFUR_BRICKS = register("sulfur_bricks");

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

    /**
     * Defaults to 1.5, stone's hardness in the game, though there cobblestone and bricks take 2.0,
     * sandstone and quartz 0.8, and deepslate variants 3.5.
     */
    private static Block register(String name) {
        return register(name, 1.5f);
    }

    private static Block register(String name, float strength) {
        return register(name, Block::new, BlockBehaviour.Properties.of().strength(strength));
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
