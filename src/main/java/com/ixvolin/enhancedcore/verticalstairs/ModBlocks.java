/*
 * Builds and registers a vertical slab, and for most source blocks a vertical stairs block, for a
 * fixed list of vanilla source blocks, each copying its source's properties. All registration runs
 * in the static initializer, so it happens the first time the class is loaded, for instance on the
 * first call to initialize(). initialize() itself only adds a creative-tab listener over the
 * blocks collected by then. registerFamily feeds register, which builds each block, enters it and
 * a matching BlockItem into the built-in registries under the mod's namespace, and records it in
 * the public maps and the tab list.
 */
package com.ixvolin.enhancedcore.verticalstairs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class ModBlocks {
    /**
     * Vertical slabs keyed by family base name such as "oak", in registration order; every
     * registered family has an entry.
     */
    public static final Map<String, Block> VERTICAL_SLABS = new LinkedHashMap<>();
    /**
     * Vertical stairs keyed the same way; families registered with hasStairs false, such as
     * smooth_stone, have no entry here.
     */
    public static final Map<String, Block> VERTICAL_STAIRS = new LinkedHashMap<>();
    /**
     * Blocks in the order they were registered, each slab directly followed by its family's stairs
     * when present; the tab listener walks them in this order.
     */
    private static final List<Block> CREATIVE_TAB_BLOCKS = new ArrayList<>();

    static {
        // Wooden families, sourced from planks apart from bamboo_mosaic.
        registerFamily("oak", Blocks.OAK_PLANKS, true);
        registerFamily("spruce", Blocks.SPRUCE_PLANKS, true);
        registerFamily("birch", Blocks.BIRCH_PLANKS, true);
        registerFamily("jungle", Blocks.JUNGLE_PLANKS, true);
        registerFamily("acacia", Blocks.ACACIA_PLANKS, true);
        registerFamily("dark_oak", Blocks.DARK_OAK_PLANKS, true);
        registerFamily("mangrove", Blocks.MANGROVE_PLANKS, true);
        registerFamily("cherry", Blocks.CHERRY_PLANKS, true);
        registerFamily("pale_oak", Blocks.PALE_OAK_PLANKS, true);
        registerFamily("poplar", Blocks.POPLAR_PLANKS, true);
        registerFamily("bamboo", Blocks.BAMBOO_PLANKS, true);
        registerFamily("bamboo_mosaic", Blocks.BAMBOO_MOSAIC, true);
        registerFamily("crimson", Blocks.CRIMSON_PLANKS, true);
        registerFamily("warped", Blocks.WARPED_PLANKS, true);

        registerFamily("stone", Blocks.STONE, true);
        // No stairs for this family, so only verticalstairsandslabs:vertical_smooth_stone_slab is
        // registered.
        registerFamily("smooth_stone", Blocks.SMOOTH_STONE, false);
        registerFamily("granite", Blocks.GRANITE, true);
        registerFamily("polished_granite", Blocks.POLISHED_GRANITE, true);
        registerFamily("diorite", Blocks.DIORITE, true);
        registerFamily("polished_diorite", Blocks.POLISHED_DIORITE, true);
        registerFamily("andesite", Blocks.ANDESITE, true);
        registerFamily("polished_andesite", Blocks.POLISHED_ANDESITE, true);
        registerFamily("cobblestone", Blocks.COBBLESTONE, true);
        registerFamily("mossy_cobblestone", Blocks.MOSSY_COBBLESTONE, true);
        registerFamily("stone_brick", Blocks.STONE_BRICKS, true);
        registerFamily("mossy_stone_brick", Blocks.MOSSY_STONE_BRICKS, true);
        registerFamily("brick", Blocks.BRICKS, true);
        registerFamily("resin_brick", Blocks.RESIN_BRICKS, true);
        registerFamily("mud_brick", Blocks.MUD_BRICKS, true);
        registerFamily("end_stone_brick", Blocks.END_STONE_BRICKS, true);
        registerFamily("nether_brick", Blocks.NETHER_BRICKS, true);
        registerFamily("red_nether_brick", Blocks.RED_NETHER_BRICKS, true);
        registerFamily("sandstone", Blocks.SANDSTONE, true);
        registerFamily("cut_sandstone", Blocks.CUT_SANDSTONE, false);
        registerFamily("smooth_sandstone", Blocks.SMOOTH_SANDSTONE, true);
        registerFamily("red_sandstone", Blocks.RED_SANDSTONE, true);
        registerFamily("cut_red_sandstone", Blocks.CUT_RED_SANDSTONE, false);
        registerFamily("smooth_red_sandstone", Blocks.SMOOTH_RED_SANDSTONE, true);
        registerFamily("quartz", Blocks.QUARTZ_BLOCK, true);
        registerFamily("smooth_quartz", Blocks.SMOOTH_QUARTZ, true);
        registerFamily("purpur", Blocks.PURPUR_BLOCK, true);
        registerFamily("prismarine", Blocks.PRISMARINE, true);
        registerFamily("prismarine_brick", Blocks.PRISMARINE_BRICKS, true);
        registerFamily("dark_prismarine", Blocks.DARK_PRISMARINE, true);
        registerFamily("blackstone", Blocks.BLACKSTONE, true);
        registerFamily("polished_blackstone", Blocks.POLISHED_BLACKSTONE, true);
        registerFamily("polished_blackstone_brick", Blocks.POLISHED_BLACKSTONE_BRICKS, true);

        registerFamily("cobbled_deepslate", Blocks.COBBLED_DEEPSLATE, true);
        registerFamily("polished_deepslate", Blocks.POLISHED_DEEPSLATE, true);
        registerFamily("deepslate_brick", Blocks.DEEPSLATE_BRICKS, true);
        registerFamily("deepslate_tile", Blocks.DEEPSLATE_TILES, true);
        registerFamily("tuff", Blocks.TUFF, true);
        registerFamily("polished_tuff", Blocks.POLISHED_TUFF, true);
        registerFamily("tuff_brick", Blocks.TUFF_BRICKS, true);

        registerFamily("cinnabar", Blocks.CINNABAR, true);
        registerFamily("polished_cinnabar", Blocks.POLISHED_CINNABAR, true);
        registerFamily("cinnabar_brick", Blocks.CINNABAR_BRICKS, true);
        registerFamily("sulfur", Blocks.SULFUR, true);
        registerFamily("polished_sulfur", Blocks.POLISHED_SULFUR, true);
        registerFamily("sulfur_brick", Blocks.SULFUR_BRICKS, true);

        // Copper sources are looked up by id through vanillaBlock rather than Blocks fields, so a
        // missing id stops class loading with an IllegalStateException.
        registerFamily("cut_copper", vanillaBlock("cut_copper"), true);
        registerFamily("exposed_cut_copper", vanillaBlock("exposed_cut_copper"), true);
        registerFamily("weathered_cut_copper", vanillaBlock("weathered_cut_copper"), true);
        registerFamily("oxidized_cut_copper", vanillaBlock("oxidized_cut_copper"), true);
        registerFamily("waxed_cut_copper", vanillaBlock("waxed_cut_copper"), true);
        registerFamily("waxed_exposed_cut_copper", vanillaBlock("waxed_exposed_cut_copper"), true);
        registerFamily("waxed_weathered_cut_copper", vanillaBlock("waxed_weathered_cut_copper"), true);
        registerFamily("waxed_oxidized_cut_copper", vanillaBlock("waxed_oxidized_cut_copper"), true);

        // Concrete and wool sources are fetched by id the same way, one pair per color.
        registerFamily("black_concrete", vanillaBlock("black_concrete"), true);
        registerFamily("black_wool", vanillaBlock("black_wool"), true);
        registerFamily("blue_concrete", vanillaBlock("blue_concrete"), true);
        registerFamily("blue_wool", vanillaBlock("blue_wool"), true);
        registerFamily("brown_concrete", vanillaBlock("brown_concrete"), true);
        registerFamily("brown_wool", vanillaBlock("brown_wool"), true);
        registerFamily("cyan_concrete", vanillaBlock("cyan_concrete"), true);
        registerFamily("cyan_wool", vanillaBlock("cyan_wool"), true);
        registerFamily("gray_concrete", vanillaBlock("gray_concrete"), true);
        registerFamily("gray_wool", vanillaBlock("gray_wool"), true);
        registerFamily("green_concrete", vanillaBlock("green_concrete"), true);
        registerFamily("green_wool", vanillaBlock("green_wool"), true);
        registerFamily("light_blue_concrete", vanillaBlock("light_blue_concrete"), true);
        registerFamily("light_blue_wool", vanillaBlock("light_blue_wool"), true);
        registerFamily("light_gray_concrete", vanillaBlock("light_gray_concrete"), true);
        registerFamily("light_gray_wool", vanillaBlock("light_gray_wool"), true);
        registerFamily("lime_concrete", vanillaBlock("lime_concrete"), true);
        registerFamily("lime_wool", vanillaBlock("lime_wool"), true);
        registerFamily("magenta_concrete", vanillaBlock("magenta_concrete"), true);
        registerFamily("magenta_wool", vanillaBlock("magenta_wool"), true);
        registerFamily("orange_concrete", vanillaBlock("orange_concrete"), true);
        registerFamily("orange_wool", vanillaBlock("orange_wool"), true);
        registerFamily("pink_concrete", vanillaBlock("pink_concrete"), true);
        registerFamily("pink_wool", vanillaBlock("pink_wool"), true);
        registerFamily("purple_concrete", vanillaBlock("purple_concrete"), true);
        registerFamily("purple_wool", vanillaBlock("purple_wool"), true);
        registerFamily("red_concrete", vanillaBlock("red_concrete"), true);
        registerFamily("red_wool", vanillaBlock("red_wool"), true);
        registerFamily("white_concrete", vanillaBlock("white_concrete"), true);
        registerFamily("white_wool", vanillaBlock("white_wool"), true);
        registerFamily("yellow_concrete", vanillaBlock("yellow_concrete"), true);
        registerFamily("yellow_wool", vanillaBlock("yellow_wool"), true);
    }

    private ModBlocks() {
    }

    /**
     * Registers a listener that adds the item form of every collected block to the building blocks
     * tab when that tab's contents are built. Calling it also triggers the static registrations if
     * the class is not loaded yet.
     */
    public static void initialize() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.BUILDING_BLOCKS).register(creativeTab -> {
            for (Block block : CREATIVE_TAB_BLOCKS) {
                // asItem yields the BlockItem that register created under the same name.
                creativeTab.accept(block.asItem());
            }
        });
    }

    /**
     * Resolves a block in the minecraft namespace. A lookup yielding null or air counts as
     * missing, and because this runs inside the static initializer, the exception surfaces as an
     * ExceptionInInitializerError on class load.
     */
    private static Block vanillaBlock(String name) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("minecraft", name));
        if (block == null || block == Blocks.AIR) {
            throw new IllegalStateException("Missing vanilla block: minecraft:" + name);
        }
        return block;
    }

    /**
     * Registers vertical_<baseName>_slab and, when hasStairs is set, vertical_<baseName>_stairs.
     * For example, ("oak", OAK_PLANKS, true) yields vertical_oak_slab and vertical_oak_stairs,
     * both copying the oak planks' properties.
     */
    private static void registerFamily(final String baseName, final Block sourceBlock, final boolean hasStairs) {
        // A fresh copy of the properties is taken for each block, because register sets the
        // block's id on the properties passed in.
        final Block verticalSlab = register("vertical_" + baseName + "_slab", settings -> new VerticalSlabBlock(settings), copiedSettings(sourceBlock), true);
        VERTICAL_SLABS.put(baseName, verticalSlab);
        CREATIVE_TAB_BLOCKS.add(verticalSlab);
        if (hasStairs) {
            final Block verticalStairs = register("vertical_" + baseName + "_stairs", settings -> new VerticalStairsBlock(settings), copiedSettings(sourceBlock), true);
            VERTICAL_STAIRS.put(baseName, verticalStairs);
            CREATIVE_TAB_BLOCKS.add(verticalStairs);
        }
    }

    /**
     * ofFullCopy takes over the source's behaviour properties, such as hardness and sound, so the
     * vertical block behaves like its source.
     */
    private static BlockBehaviour.Properties copiedSettings(final Block sourceBlock) {
        return BlockBehaviour.Properties.ofFullCopy(sourceBlock);
    }

    /**
     * Builds the block through the factory after stamping its registry key on the properties, then
     * registers it, plus a BlockItem with the same path when asked. It returns the block so
     * callers can store it.
     */
    private static <T extends Block> T register(final String name, final Function<BlockBehaviour.Properties, T> blockFactory, final BlockBehaviour.Properties settings, final boolean shouldRegisterItem) {
        final ResourceKey<Block> blockKey = keyOfBlock(name);
        // The id is set before the factory runs, since the block is constructed from these
        // properties.
        final T block = blockFactory.apply(settings.setId(blockKey));
        // Block and item share one name, for example verticalstairsandslabs:vertical_oak_slab in
        // both registries.
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

        if (shouldRegisterItem) {
            final ResourceKey<Item> itemKey = keyOfItem(name);
            // useBlockDescriptionPrefix gives the item the block's description id, so the block
            // and its item show the same name.
            final BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
            Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);
        }

        return block;
    }

    /**
     * Keys live in the namespace from VerticalStairsAndSlabsMod.MOD_ID; keyOfItem builds the
     * matching item key.
     */
    private static ResourceKey<Block> keyOfBlock(final String name) {
        return ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(VerticalStairsAndSlabsMod.MOD_ID, name));
    }

    private static ResourceKey<Item> keyOfItem(final String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(VerticalStairsAndSlabsMod.MOD_ID, name));
    }
}
