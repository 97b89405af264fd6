// Stand-in for Minecraft's Explosion (what exploded where; the world records it, nothing is destroyed).
package net.minecraft;

public class class_1927 {
    public final class_1937 world;
    public final class_1297 entity;
    public final double x, y, z;
    public final float power;
    public final boolean createFire;
    public final class_1937.class_7867 sourceType;

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire,
                      class_1937.class_7867 sourceType) {
        this.world = world; this.entity = entity; this.x = x; this.y = y; this.z = z;
        this.power = power; this.createFire = createFire; this.sourceType = sourceType;
    }
}
