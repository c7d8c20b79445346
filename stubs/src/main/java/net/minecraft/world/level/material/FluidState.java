// Stand-in for Minecraft's fluid state.
package net.minecraft.world.level.material;

public record FluidState(Fluid type, boolean source, boolean falling) {
    public Fluid getType() {
        return type;
    }
}
