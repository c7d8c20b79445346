// Stand-in for Minecraft's fluid state (the game is not here).
package net.minecraft.world.level.material;

public record FluidState(Fluid type, boolean source, boolean falling) {
    public Fluid getType() {
        return type;
    }

    public boolean isSource() {
        return source;
    }
}
