// Stand-in for Minecraft's ChunkPos (a 16x16 column of blocks).
package net.minecraft;

public class class_1923 {
    public final int x, z;

    public class_1923(int x, int z) { this.x = x; this.z = z; }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.x == x && c.z == z; }
    /**
     * Hash value differs from Minecraft's own ChunkPos hash.
     */
    @Override public int hashCode() { return 31 * x + z; }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
