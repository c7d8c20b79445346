// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Identifier defaultId;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> idByValue = new IdentityHashMap<>();
    private boolean frozen;

    public Registry(ResourceKey<? extends Registry<T>> key, Identifier defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.frozen) {
            throw new IllegalStateException("Registry is already frozen: " + registry.key.location() + " (trying to add " + id + ")");
        }
        // Only the id is checked here, while the game's registry also rejects a value that is
        // already registered; here such a value would get a second id.
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.location());
        }
        registry.byId.put(id, value);
        registry.idByValue.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public T getValue(Identifier id) {
        T value = byId.get(id);
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    public Identifier getKey(T value) {
        Identifier id = idByValue.get(value);
        return id == null ? defaultId : id;
    }

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        T value = byId.get(key.location());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location());
        }
        return new Holder<>(key, value);
    }

    public void freeze() {
        frozen = true;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
