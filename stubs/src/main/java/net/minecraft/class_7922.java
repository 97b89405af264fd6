// Stand-in for Minecraft's DefaultedRegistry (unknown ids give the default entry).
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
    class_2960 getDefaultId();

    class Simple<T> extends class_2378.Simple<T> implements class_7922<T> {
        private final class_2960 defaultId;

        public Simple(String name, String defaultPath) { super(name); defaultId = new class_2960("minecraft", defaultPath); }

        @Override public class_2960 getDefaultId() { return defaultId; }
        @Override public T get(class_2960 id) { T v = super.get(id); return v != null ? v : super.get(defaultId); }
    }
}
