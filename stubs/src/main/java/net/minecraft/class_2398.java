// Stand-in for Minecraft's ParticleTypes (the particles the mod shows; names marked "guess" are not certain).
package net.minecraft;

public final class class_2398 {
    private class_2398() {}

    public static final class_2400 field_11205 = new class_2400("crit"); // guess
    public static final class_2400 field_11207 = new class_2400("end_rod"); // guess
    public static final class_2400 field_11215 = new class_2400("enchant"); // guess
    public static final class_2400 field_11216 = new class_2400("dragon_breath");
    public static final class_2400 field_11221 = new class_2400("explosion_emitter"); // guess
    public static final class_2400 field_11227 = new class_2400("sweep_attack"); // guess
    public static final class_2400 field_11236 = new class_2400("explosion"); // guess
    public static final class_2400 field_11237 = new class_2400("large_smoke"); // guess
    public static final class_2400 field_11239 = new class_2400("lava"); // guess
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_17909 = new class_2400("flash"); // guess
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
    public static final class_2400 field_23190 = new class_2400("reverse_portal"); // guess
}
