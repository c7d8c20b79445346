// Stand-in for Minecraft's client. In this single player the client's
// player and level are the server's own objects; the renderer and input are not here, so the
// keys, the player, the level and what the crosshair hits are set from outside.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public ServerPlayer player;
    public Level level;
    public HitResult hitResult;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
