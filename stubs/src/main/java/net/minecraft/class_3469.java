// Stand-in for Minecraft's StatHandler (a count per stat)
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3469 {
    private final Map<class_3445<?>, Integer> values = new HashMap<>();

    public int method_15025(class_3445<?> stat) { return values.getOrDefault(stat, 0); } // getStat

    /** Adds to the stat, saturating at Integer.MAX_VALUE. */
    public void increaseStat(class_3445<?> stat, int amount) {
        // Also clamps at Integer.MIN_VALUE. Minecraft clamps only the top.
        values.put(stat, (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, (long) method_15025(stat) + amount)));
    }
}
