// Stand-in for Minecraft's client; its player and level are the server's (single player).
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
        // Only the end-tick listeners run here; the game's own tick updates the whole client
        // first.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
