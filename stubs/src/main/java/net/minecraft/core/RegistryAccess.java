// Stand-in for Minecraft's registry access.
package net.minecraft.core;

public final class RegistryAccess {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();

    private RegistryAccess() {
    }
}
