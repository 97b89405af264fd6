// Stand-in for Minecraft's Stats
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>(); // CUSTOM
    public static final class_2960 field_15399 = new class_2960("minecraft", "damage_dealt"); // DAMAGE_DEALT
}
