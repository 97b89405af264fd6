// Stand-in for Minecraft's ChunkTicketType (the reason a chunk is kept loaded).
package net.minecraft;

public final class class_3230 {
    public static final class_3230 field_19347 = new class_3230("post_teleport"); // POST_TELEPORT

    private final String name;

    private class_3230(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
