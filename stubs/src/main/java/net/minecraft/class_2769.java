// Stand-in for Minecraft's Property (a named block-state property with a fixed list of values).
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name) { this.name = name; }

    public String getName() { return name; }
    /** Every value the property can take; the first is the one a fresh state manager starts from. */
    public abstract List<T> getValues();
    @Override public String toString() { return name; }
}
