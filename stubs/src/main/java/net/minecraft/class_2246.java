// Stand-in for Minecraft's Blocks (the vanilla blocks the mod and the flat worlds use).
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    public static final class_2248 field_10124 = register("air", 0f); // AIR
    public static final class_2248 STONE = register("stone", 1.5f);
    public static final class_2248 field_9987 = register("bedrock", -1f); // BEDROCK
    public static final class_2248 field_10036 = register("fire", 0f); // FIRE
    public static final class_2248 field_10085 = register("iron_block", 5f); // IRON_BLOCK
    public static final class_2248 field_10164 = register("lava", 100f); // LAVA
    public static final class_2248 field_23869 = register("blackstone", 1.5f); // BLACKSTONE

    private static class_2248 register(String path, float strength) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", path),
                new class_2248(class_4970.class_2251.create().method_9632(strength)));
    }
}
