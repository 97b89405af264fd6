// Stand-in for Minecraft's ScoreboardCriterion (only the name is kept).
package net.minecraft;

public class class_274 {
    public static final class_274 field_1468 = new class_274("dummy"); // DUMMY

    private final String name;

    public class_274(String name) { this.name = name; }

    public String getName() { return name; }

    public enum class_275 { field_1472, HEARTS } // RenderType (field_1472 = INTEGER)
}
