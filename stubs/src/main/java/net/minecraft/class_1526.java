// Stand-in for Minecraft's dragon PhaseManager (holds the current phase)
package net.minecraft;

public class class_1526 {
    private class_1521 current;

    public class_1526() { method_6863(class_1527.field_7069); }

    /** Switches to a new phase of that type (keeps the current one if it is already of that type). */
    public void method_6863(class_1527<?> type) { // setPhase
        if (current == null || current.method_6849() != type) current = () -> type;
    }

    public class_1521 method_6864() { return current; } // getCurrent
}
