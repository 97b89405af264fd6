// Stand-in for Minecraft's MutableText (a literal text with formattings).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_124> formatting = new ArrayList<>();

    public class_5250(String text) { this.text = text; }

    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; } // formatted
    /** The formattings applied, in order. */

    @Override public String getString() { return text; }
    /**
     * Compares formattings as an ordered list, repeats included; Minecraft compares resulting
     * styles.
     */
    @Override public boolean equals(Object o) { return o instanceof class_5250 t && t.text.equals(text) && t.formatting.equals(formatting); }
    @Override public int hashCode() { return text.hashCode() * 31 + formatting.hashCode(); }
    @Override public String toString() { return text; }
}
