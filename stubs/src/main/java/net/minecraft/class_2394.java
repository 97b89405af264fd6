// Stand-in for Minecraft's ParticleEffect (what a particle is).
package net.minecraft;

public interface class_2394 {
    String getName();
}
