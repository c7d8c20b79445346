// Stand-in for Minecraft's server level; one level serves the server and
// the client of the stand-in's single player.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
