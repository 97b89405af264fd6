// Stand-in for Minecraft's Biome (no climate, features or spawns are modelled: a world maps areas to biome keys).
package net.minecraft;

public final class class_1959 {
    private final class_5321<class_1959> key;

    class_1959(class_5321<class_1959> key) { this.key = key; }

    @Override public String toString() { return "Biome{" + key.getValue() + "}"; }
}
