// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected CompoundTag data = new CompoundTag();

    public BlockEntity(BlockPos pos, BlockState state) {
    }

    /** Marks the data for saving with the chunk; the stand-in saves no chunks. */
    public void setChanged() {
    }

    public CompoundTag saveCustomOnly(RegistryAccess registries) {
        return data;
    }

    public void loadCustomOnly(CompoundTag tag, RegistryAccess registries) {
        this.data = tag;
    }
}
