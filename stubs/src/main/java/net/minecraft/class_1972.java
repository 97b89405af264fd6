// Stand-in for Minecraft's BiomeKeys (the biome keys the stand-in uses, with one registry entry per key).
package net.minecraft;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class class_1972 {
    private class_1972() {}

    public static final class_5321<class_1959> PLAINS = key("plains");
    public static final class_5321<class_1959> NETHER_WASTES = key("nether_wastes");
    public static final class_5321<class_1959> THE_END = key("the_end");
    public static final class_5321<class_1959> field_22075 = key("warped_forest"); // WARPED_FOREST
    /** The keys of biomes found in the overworld. */
    public static final Set<class_5321<class_1959>> OVERWORLD = Set.of(PLAINS);

    private static final Map<class_5321<class_1959>, class_6880.class_6883<class_1959>> ENTRIES = new ConcurrentHashMap<>();

    /** The registry entry (key and biome) of a biome key; the same object each time. */
    public static class_6880.class_6883<class_1959> entry(class_5321<class_1959> key) {
        return ENTRIES.computeIfAbsent(key, k -> new class_6880.class_6883<>(k, new class_1959(k)));
    }

    private static class_5321<class_1959> key(String path) {
        return class_5321.method_29179(class_7924.BIOME, new class_2960("minecraft", path));
    }
}
