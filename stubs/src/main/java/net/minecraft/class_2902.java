// Stand-in for Minecraft's Heightmap (only its types are used: a world computes its top y on demand).
package net.minecraft;

public final class class_2902 {
    private class_2902() {}

    public enum class_2903 { field_13197 } // Type (field_13197 = MOTION_BLOCKING)
}
