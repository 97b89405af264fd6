// Stand-in for Minecraft's ServerChunkManager (chunks are never unloaded; a ticket is only recorded on the world).
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    public class_3215(class_3218 world) { this.world = world; }

    /** addTicket: records a "chunk_ticket" effect at the chunk's first block. */
    public void method_17297(class_3230 type, class_1923 pos, int radius, Object argument) {
        world.record("chunk_ticket", type, pos.x * 16, 0, pos.z * 16);
    }
}
