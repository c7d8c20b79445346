// Stand-in for Minecraft's spawner block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * Ignores the random and only writes the id into the saved SpawnData.
     */
    public void setEntityId(EntityType<?> type, RandomSource random) {
        CompoundTag entity = new CompoundTag();
        entity.putString("id", EntityType.getKey(type).toString());
        CompoundTag spawnData = new CompoundTag();
        spawnData.put("entity", entity);
        data.put("SpawnData", spawnData);
    }
}
