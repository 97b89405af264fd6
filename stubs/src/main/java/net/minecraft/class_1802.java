// Stand-in for Minecraft's Items (the vanilla items the mod uses), registered under minecraft ids.
package net.minecraft;

public final class class_1802 {
    private class_1802() {}

    public static final class_1792 AIR = register("air", new class_1792.class_1793());
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792.class_1793().method_7894(class_1814.field_8904));
    public static final class_1792 field_8449 = register("ender_eye", new class_1792.class_1793());
    public static final class_1792 field_8477 = register("diamond", new class_1792.class_1793());
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792.class_1793().method_24359());
    public static final class_1792 field_41946 = register("netherite_upgrade_smithing_template", new class_1792.class_1793());

    /**
     * Each is a plain item here, unlike Minecraft's: the apple is no food, the eye isn't thrown.
     */
    private static class_1792 register(String path, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), new class_1792(settings));
    }
}
