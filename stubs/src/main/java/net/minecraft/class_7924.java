// Stand-in for Minecraft's RegistryKeys (keys of registries).
package net.minecraft;

public final class class_7924 {
    private class_7924() {}

    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry(new class_2960("minecraft", "dimension")); // WORLD
    public static final class_5321<class_2378<class_1959>> BIOME = class_5321.ofRegistry(new class_2960("minecraft", "worldgen/biome"));
}
