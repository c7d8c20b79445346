/*
 * Holds the mod namespace used for registry ids and starts block registration through ModBlocks.
 */
package com.ixvolin.enhancedcore.verticalstairs;

public final class VerticalStairsAndSlabsMod {
    public static final String MOD_ID = "verticalstairsandslabs";

    private VerticalStairsAndSlabsMod() {
    }

    public static void initialize() {
        ModBlocks.initialize();
    }
}
