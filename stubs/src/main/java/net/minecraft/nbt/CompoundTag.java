// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    /**
     * Only string and compound entries exist here, whereas Minecraft's tag also holds numbers,
     * lists and arrays.
     */
    public void put(String key, CompoundTag value) {
        tags.put(key, value);
    }

    public Optional<CompoundTag> getCompound(String key) {
        return tags.get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    public Optional<String> getString(String key) {
        return tags.get(key) instanceof String text ? Optional.of(text) : Optional.empty();
    }
}
