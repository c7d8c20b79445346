// Stand-in for Minecraft's block entity: the extra data kept beside a
// block, held as the tag it saves to.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected CompoundTag data = new CompoundTag();

    public BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    /** Marks the data for saving with the chunk; the stand-in saves no chunks. */
    public void setChanged() {
    }

    public CompoundTag saveCustomOnly(RegistryAccess registries) {
        return data.copy();
    }

    public void loadCustomOnly(CompoundTag tag, RegistryAccess registries) {
        this.data = tag.copy();
    }
}
