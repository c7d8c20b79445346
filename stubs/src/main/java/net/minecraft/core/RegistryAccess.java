// Stand-in for Minecraft's registry access: the registries that saving
// data may need; the stand-in's own data needs none of them.
package net.minecraft.core;

public final class RegistryAccess {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();

    private RegistryAccess() {
    }
}
