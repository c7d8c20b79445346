// Stand-in for Fabric Loader's main entrypoint (the loader is not here).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
