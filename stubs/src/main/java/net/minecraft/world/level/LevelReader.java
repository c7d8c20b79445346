// Stand-in for Minecraft's level reader.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
    RegistryAccess registryAccess();
}
