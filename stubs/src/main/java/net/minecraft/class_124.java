// Stand-in for Minecraft's Formatting (chat colours and styles).
package net.minecraft;

public enum class_124 {
    BLACK("black"), DARK_BLUE("dark_blue"), DARK_GREEN("dark_green"), DARK_AQUA("dark_aqua"), DARK_RED("dark_red"),
    field_1064("dark_purple"), field_1065("gold"), GRAY("gray"), DARK_GRAY("dark_gray"), BLUE("blue"), GREEN("green"),
    AQUA("aqua"), field_1061("red"), LIGHT_PURPLE("light_purple"), YELLOW("yellow"), WHITE("white"),
    BOLD("bold"), ITALIC("italic"), RESET("reset");

    private final String name;

    class_124(String name) { this.name = name; }

    public String method_537() { return name; } // getName
}
