// Stand-in for Minecraft's Item (base behaviour of every item).
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount, maxDamage;
    private final class_1814 rarity;
    private final boolean fireproof;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
        rarity = settings.rarity;
        fireproof = settings.fireproof;
    }

    @Override public class_1792 asItem() { return this; }
    public int getMaxCount() { return maxCount; }
    public int getMaxDamage() { return maxDamage; }

    /** use: passes with the stack in the hand. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; } // postHit
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; } // postMine
    /** inventoryTick: a plain item does nothing each tick (subclasses act). */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
    /** hasGlint: only enchanted stacks glint. */
    public boolean method_7886(class_1799 stack) { return stack.getNbt() != null && stack.getNbt().method_10545("Enchantments"); }
    public boolean method_31567(class_1799 stack) { return stack.method_7986(); } // isItemBarVisible
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; } // getMiningSpeedMultiplier
    /** appendTooltip: a plain item adds no lines. */
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    @Override public String toString() {
        // Minecraft gives the id's path alone; this stub gives the whole id with its namespace, or
        // the class name if unregistered.
        class_2960 id = class_7923.field_41178.getId(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        int maxCount = 64, maxDamage;
        class_1814 rarity = class_1814.COMMON;
        boolean fireproof;

        public class_1793() {}

        public class_1793 method_7889(int count) { maxCount = count; return this; } // maxCount
        public class_1793 method_7894(class_1814 r) { rarity = r; return this; } // rarity
        public class_1793 method_24359() { fireproof = true; return this; } // fireproof
        /** A damageable item stacks to one. */
        public class_1793 maxDamage(int damage) { maxDamage = damage; maxCount = 1; return this; }
        public class_1793 maxDamageIfAbsent(int damage) { return maxDamage == 0 ? maxDamage(damage) : this; }
    }
}
