/*
 * Entry point run when the mod initializes: it calls the initialize methods of the debug stick,
 * moveable spawners and vertical stairs classes in that order, then logs a single info line.
 */
package com.ixvolin.enhancedcore;

import com.ixvolin.enhancedcore.debugstick.SurvivalDebugStickMod;
import com.ixvolin.enhancedcore.moveablespawners.MoveableSpawners;
import com.ixvolin.enhancedcore.verticalstairs.VerticalStairsAndSlabsMod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZanProsEnhancedCore implements ModInitializer {
    /**
     * The debug stick's item, component and packet ids use SurvivalDebugStickMod.MOD_ID, not this
     * value.
     */
    public static final String MOD_ID = "kestrels_enhanced_core";

    public static final Logger LOGGER = LoggerFactory.getLogger("Kestrel's Enhanced Core");

    @Override
    public void onInitialize() {
        SurvivalDebugStickMod.initialize();
        MoveableSpawners.initialize();
        VerticalStairsAndSlabsMod.initialize();
        LOGGER.info("Kestrel's Enhanced Core loaded");
    }
}
