// Stand-in for Minecraft's EntityAttributeInstance (base value plus modifiers by id)
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    public final class_1320 attribute;
    private double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double base) { this.attribute = attribute; this.base = base; }

    public double method_6201() { return base; } // getBaseValue

    public void method_6192(double value) { base = value; } // setBaseValue

    public class_1322 method_6199(UUID id) { return modifiers.get(id); } // getModifier

    /**
     * A repeated id replaces the modifier here; the game throws IllegalArgumentException instead.
     */
    public void method_26835(class_1322 modifier) { modifiers.put(modifier.id, modifier); } // addTemporaryModifier

    public void method_6200(UUID id) { modifiers.remove(id); } // removeModifier

    /** Base plus additions, then base-multiplied sums, then each total multiplier. */
    public double getValue() {
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.field_6328) v += m.value;
        double total = v;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.MULTIPLY_BASE) total += v * m.value;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.MULTIPLY_TOTAL) total *= 1 + m.value;
        // Returns the total unclamped, whereas the game clamps it to the attribute's range.
        return total;
    }
}
