// Stand-in for Minecraft's EntityAttributes
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1320("generic.max_health", 20); // GENERIC_MAX_HEALTH
    public static final class_1320 field_23718 = new class_1320("generic.knockback_resistance", 0); // GENERIC_KNOCKBACK_RESISTANCE
    public static final class_1320 field_23721 = new class_1320("generic.attack_damage", 2); // GENERIC_ATTACK_DAMAGE
}
