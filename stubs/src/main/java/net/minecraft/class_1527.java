// Stand-in for Minecraft's dragon PhaseType
package net.minecraft;

/**
 * Only eight phase types exist here; the game also has takeoff, dying and hover.
 */
public class class_1527<T extends class_1521> {
    public static final class_1527<class_1521> field_7069 = new class_1527<>("holding_pattern"); // HOLDING_PATTERN
    public static final class_1527<class_1521> field_7078 = new class_1527<>("charging_player"); // CHARGING_PLAYER
    public static final class_1527<class_1521> field_7076 = new class_1527<>("strafe_player"); // STRAFE_PLAYER
    public static final class_1527<class_1521> field_7077 = new class_1527<>("landing_approach"); // LANDING_APPROACH
    public static final class_1527<class_1521> field_7067 = new class_1527<>("landing"); // LANDING
    public static final class_1527<class_1521> field_7081 = new class_1527<>("sitting_scanning"); // SITTING_SCANNING
    public static final class_1527<class_1521> field_7073 = new class_1527<>("sitting_attacking"); // SITTING_ATTACKING
    public static final class_1527<class_1521> field_7072 = new class_1527<>("sitting_flaming"); // SITTING_FLAMING

    public final String name;

    private class_1527(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
