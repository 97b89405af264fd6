// Stand-in for Minecraft's DustParticleEffect (a coloured dust particle).
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) { this.color = new Vector3f(color); this.scale = scale; }

    public Vector3f getColor() { return new Vector3f(color); }
    @Override public String getName() { return "dust"; }
    @Override public String toString() { return "minecraft:dust " + color.x + " " + color.y + " " + color.z + " " + scale; }
}
