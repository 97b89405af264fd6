// Stand-in for Minecraft's TrackedDataHandler (names the kind of value tracked)
package net.minecraft;

public record class_2941<T>(String name) {
}
