// Stand-in for Minecraft's SoundInstance (a sound the client's sound manager can play)
package net.minecraft;

public interface class_1113 {
    class_2960 getId();

    class_3419 getCategory();

    boolean isRepeatable();

    // AttenuationType
    enum class_1114 { field_5478 /* NONE */, LINEAR }
}
