/*
 * Client entry point that creates one SurvivalDebugStickClient and registers its end-of-tick key
 * handler.
 */
package com.ixvolin.enhancedcore;

import com.ixvolin.enhancedcore.debugstick.SurvivalDebugStickClient;

import net.fabricmc.api.ClientModInitializer;

public class ZanProsEnhancedCoreClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        new SurvivalDebugStickClient().register();
    }
}
