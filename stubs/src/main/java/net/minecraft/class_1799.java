// Stand-in for Minecraft's ItemStack (an item, a count, damage and NBT).
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private int count, damage;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this.item = item == null ? class_1802.AIR : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == class_1802.AIR || count <= 0; }
    public class_1792 getItem() { return isEmpty() ? class_1802.AIR : item; }
    public boolean method_31574(class_1792 i) { return getItem() == i; } // isOf
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public int getMaxCount() { return getItem().getMaxCount(); }

    public int getDamage() { return damage; }
    /**
     * Damage is kept in a field here, not under an NBT key as in Minecraft.
     */
    public void method_7974(int damage) { if (this != EMPTY) this.damage = Math.max(0, damage); } // setDamage
    public boolean isDamageable() { return !isEmpty() && item.getMaxDamage() > 0; }
    public boolean method_7986() { return isDamageable() && damage > 0; } // isDamaged
    /** Wears the stack by amount (not for creative players); at the item's max damage it breaks: one fewer, damage reset. */
    public void damage(int amount, class_1309 holder) {
        // Wears even on the client and ignores Unbreaking, unlike Minecraft's.
        if (!isDamageable() || holder instanceof class_1657 p && p.method_7337()) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) { count--; damage = 0; }
    }

    public class_2487 getNbt() { return nbt; }
    public class_2487 method_7948() { if (nbt == null && this != EMPTY) nbt = new class_2487(); return nbt == null ? new class_2487() : nbt; } // getOrCreateNbt

    public class_1799 copy() {
        if (isEmpty()) return EMPTY;
        class_1799 c = new class_1799(item, count);
        c.damage = damage;
        c.nbt = nbt == null ? null : nbt.copy();
        return c;
    }
    @Override public String toString() { return getCount() + " " + getItem() + (nbt == null ? "" : " " + nbt) + (damage > 0 ? " damage " + damage : ""); }
}
