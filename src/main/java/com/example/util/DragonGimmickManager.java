/*
 * Keeps one mutable GimmickState per class_1510, keyed by the UUID from method_5667. getState
 * creates the state lazily, and clear drops it; without clear, entries stay in the static map.
 */
package com.example.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1510;
import net.minecraft.class_243;

public class DragonGimmickManager {
    private static final Map<UUID, GimmickState> states = new HashMap<>();

    /**
     * Callers mutate these public fields directly, and each lookup returns the same instance for a
     * given dragon.
     */
    public static class GimmickState {
        public int internalTimer = 0;
        public class_243 dropPos = null;
        public boolean isCharging = false;
        public double impactY = 0;
    }

    public static GimmickState getState(class_1510 dragon) {
        return states.computeIfAbsent(dragon.method_5667(), k -> new GimmickState());
    }

    public static void clear(class_1510 dragon) {
        states.remove(dragon.method_5667());
    }
}
