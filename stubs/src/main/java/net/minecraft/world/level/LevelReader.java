// Stand-in for Minecraft's level reader (the game is not here).
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
    RegistryAccess registryAccess();
}
