// Stand-in for Minecraft's ZombifiedPiglinEntity
package net.minecraft;

public class class_1590 extends class_1642 implements class_5354 {
    public class_1590(class_1299<? extends class_1590> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_7208() { goals.add("zombified_piglin_attack"); } // initCustomGoals

    /** Natural spawn check: not on peaceful. */
    public static boolean method_20682(class_1299<class_1590> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) { // canSpawn
        // Block below ignored, unlike Minecraft.
        return !((class_1937) world).peaceful;
    }
}
