// Stand-in for Minecraft's Team (name, colour, members).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 extends class_270 {
    private final String name;
    private class_124 color = class_124.RESET;
    final Set<String> members = new LinkedHashSet<>();

    public class_268(String name) { this.name = name; }

    @Override public String method_1197() { return name; } // getName
    /**
     * Minecraft's Team also tells its scoreboard about the new colour.
     */
    public void method_1141(class_124 color) { this.color = color; } // setColor
    public class_124 getColor() { return color; }
    @Override public String toString() { return "Team{" + name + "}"; }
}
