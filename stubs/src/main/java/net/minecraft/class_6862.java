// Stand-in for Minecraft's TagKey (an id and the set of values it holds)
package net.minecraft;

import java.util.Set;

public record class_6862<T>(String id, Set<T> values) {
}
