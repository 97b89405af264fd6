// Stand-in for Minecraft's Registry (id <-> value maps).
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface class_2378<T> {
    T get(class_2960 id);
    class_2960 getId(T value);
    Set<class_2960> getIds();
    class_5321<class_2378<T>> getKey();
    /** Adds an entry; an id or a value registered twice is rejected, as in the game. */
    void add(class_2960 id, T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { // register
        registry.add(id, value);
        return value;
    }

    /** The plain registry behind every registry of the stand-in. */
    class Simple<T> implements class_2378<T> {
        private final class_5321<class_2378<T>> key;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new IdentityHashMap<>();

        public Simple(String name) { key = class_5321.ofRegistry(new class_2960("minecraft", name)); }

        /**
         * An unknown id gives null, where the game's defaulted registries, such as blocks, give
         * their default entry.
         */
        @Override public synchronized T get(class_2960 id) { return byId.get(id); }
        @Override public synchronized class_2960 getId(T value) { return ids.get(value); }
        @Override public synchronized Set<class_2960> getIds() { return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byId.keySet())); }
        @Override public class_5321<class_2378<T>> getKey() { return key; }
        /**
         * Never frozen: adding stays open, where the game's registries throw once frozen.
         */
        @Override public synchronized void add(class_2960 id, T value) {
            if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.getValue());
            if (ids.containsKey(value)) throw new IllegalStateException("Value already registered as " + ids.get(value) + ": " + id);
            byId.put(id, value);
            ids.put(value, id);
        }
        @Override public String toString() { return "Registry[" + key.getValue() + "]"; }
    }
}
