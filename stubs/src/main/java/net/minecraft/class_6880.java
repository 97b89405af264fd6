// Stand-in for Minecraft's RegistryEntry (a registered value with its key).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349(); // value
    boolean method_40225(class_5321<T> key); // matchesKey
    Optional<class_5321<T>> method_40230(); // getKey

    /** Stand-in for RegistryEntry.Reference: a value bound to its registry key. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

        @Override public T comp_349() { return value; }
        @Override public boolean method_40225(class_5321<T> k) { return key == k; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
