// Stand-in for Minecraft's EntityType (name, factory, size, spawn group, base attribute values)
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1510> ENDER_DRAGON = new class_1299<>("ender_dragon", class_1510::new, 16f, 8f, class_1311.field_6302, 200, 0);
    public static final class_1299<class_1528> field_6119 = new class_1299<>("wither", class_1528::new, 0.9f, 3.5f, class_1311.field_6302, 300, 2); // WITHER
    public static final class_1299<class_1642> ZOMBIE = new class_1299<>("zombie", class_1642::new, 0.6f, 1.95f, class_1311.field_6302, 20, 3);
    public static final class_1299<class_1590> field_6050 = new class_1299<>("zombified_piglin", class_1590::new, 0.6f, 1.95f, class_1311.field_6302, 20, 5); // ZOMBIFIED_PIGLIN
    public static final class_1299<class_1560> ENDERMAN = new class_1299<>("enderman", class_1560::new, 0.6f, 2.9f, class_1311.field_6302, 40, 7);
    public static final class_1299<class_1531> field_6131 = new class_1299<>("armor_stand", class_1531::new, 0.5f, 1.975f, class_1311.MISC, 20, 0); // ARMOR_STAND
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", null, 0.6f, 1.8f, class_1311.MISC, 20, 1);
    public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", class_1538::new, 0f, 0f, class_1311.MISC, 0, 0); // LIGHTNING_BOLT
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", class_1542::new, 0.25f, 0.25f, class_1311.MISC, 0, 0);
    public static final class_1299<class_1303> EXPERIENCE_ORB = new class_1299<>("experience_orb", class_1303::new, 0.5f, 0.5f, class_1311.MISC, 0, 0);
    public static final class_1299<class_1295> AREA_EFFECT_CLOUD = new class_1299<>("area_effect_cloud", class_1295::new, 6f, 0.5f, class_1311.MISC, 0, 0);
    public static final class_1299<class_1674> FIREBALL = new class_1299<>("fireball", class_1674::new, 1f, 1f, class_1311.MISC, 0, 0);
    public static final class_1299<class_1670> DRAGON_FIREBALL = new class_1299<>("dragon_fireball", class_1670::new, 1f, 1f, class_1311.MISC, 0, 0);
    public static final class_1299<class_1687> WITHER_SKULL = new class_1299<>("wither_skull", class_1687::new, 0.3125f, 0.3125f, class_1311.MISC, 0, 0);

    public final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final float width, height;
    public final class_1311 spawnGroup;
    /** Base GENERIC_MAX_HEALTH and GENERIC_ATTACK_DAMAGE of living types (attack 0: no such attribute). */
    public final double maxHealth, attackDamage;

    /**
     * Base health and attack damage sit on the type only in this stub; the game keeps them in a
     * separate default attribute registry keyed by entity type.
     */
    public class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height,
                      class_1311 spawnGroup, double maxHealth, double attackDamage) {
        this.name = name; this.factory = factory; this.width = width; this.height = height;
        this.spawnGroup = spawnGroup; this.maxHealth = maxHealth; this.attackDamage = attackDamage;
    }

    /** A new entity of this type in the world (not yet spawned); null for types that can't be made this way. */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); } // create

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    /** The type's natural spawn check. */
    @SuppressWarnings("unchecked")
    public boolean canSpawn(class_3218 world, class_3730 reason, class_2338 pos, class_5819 random) {
        // Every type except the zombified piglin passes here, whatever the world, light or
        // difficulty; in the game, zombies and endermen also need a dark enough spot and a
        // difficulty other than peaceful.
        return this != field_6050 || class_1590.method_20682((class_1299<class_1590>) this, world, reason, pos, random);
    }

    @Override
    public String toString() { return name; }
}
