// Stand-in for Minecraft's DefaultParticleType (a particle without parameters).
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String name;

    public class_2400(String name) { this.name = name; }

    @Override public String getName() { return name; }
    @Override public String toString() { return "minecraft:" + name; }
}
