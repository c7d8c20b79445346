// Stand-in for Minecraft's fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final int tickDelay;

    public Fluid(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    /**
     * Level ignored here, while Minecraft's lava delay varies by dimension.
     */
    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }

    public FluidState defaultFluidState() {
        return new FluidState(this, false, false);
    }

    public FluidState getSource(boolean falling) {
        return new FluidState(this, true, falling);
    }
}
