package com.ixvolin.enhancedcore;

import net.fabricmc.loader.standin.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Loads the mod through the stand-in loader before any test class touches a mixin target. */
public class LoadModListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Launcher.load();
        } catch (Exception exception) {
            throw new IllegalStateException("The mod did not load", exception);
        }
    }
}
