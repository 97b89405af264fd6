// Stand-in for Minecraft's PlayerInventory: 36 main, 4 armour (0 feet .. 3 head), 1 off-hand slot.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 implements class_1263 {
    public final List<class_1799> main = slots(36), armor = slots(4), offHand = slots(1);
    private final List<List<class_1799>> all = List.of(main, armor, offHand);
    public final class_1657 player;
    public int selectedSlot;

    public class_1661(class_1657 player) { this.player = player; }

    private static List<class_1799> slots(int n) {
        class_1799[] a = new class_1799[n];
        Arrays.fill(a, class_1799.EMPTY);
        return Arrays.asList(a);
    }


    @Override public int method_5439() { return main.size() + armor.size() + offHand.size(); }
    @Override public class_1799 method_5438(int slot) {
        for (List<class_1799> l : all) { if (slot < l.size()) return l.get(slot); slot -= l.size(); }
        return class_1799.EMPTY;
    }
    @Override public void setStack(int slot, class_1799 stack) {
        for (List<class_1799> l : all) { if (slot < l.size()) { l.set(slot, stack); return; } slot -= l.size(); }
    }

    /** insertStack: fills main stacks of the same item and NBT up to the max count, then the first empty main slot. */
    public boolean method_7394(class_1799 stack) {
        if (stack.isEmpty()) return false;
        // Only main slots are tried, in order; Minecraft first tops up the selected slot and the
        // off-hand.
        for (class_1799 s : main) {
            if (stack.getCount() <= 0) break;
            if (!s.isEmpty() && s.getItem() == stack.getItem() && !s.method_7986() && !stack.method_7986()
                    && java.util.Objects.equals(s.getNbt(), stack.getNbt())) {
                int moved = Math.min(stack.getCount(), s.getMaxCount() - s.getCount());
                if (moved > 0) { s.setCount(s.getCount() + moved); stack.setCount(stack.getCount() - moved); }
            }
        }
        if (stack.getCount() <= 0) return true;
        // Keeps this very stack; Minecraft keeps a copy, emptying the argument.
        for (int i = 0; i < main.size(); i++) if (main.get(i).isEmpty()) { main.set(i, stack); return true; }
        return false;
    }

    /** dropAll: drops every non-empty stack at the player and empties its slot. */
    public void method_7388() {
        for (List<class_1799> l : all)
            for (int i = 0; i < l.size(); i++)
                if (!l.get(i).isEmpty()) { player.method_5775(l.get(i)); l.set(i, class_1799.EMPTY); }
    }

    /** clone: copies of every slot of the other inventory, and its selected slot. */
    public void method_7377(class_1661 other) {
        for (int i = 0; i < method_5439(); i++) setStack(i, other.method_5438(i).copy());
        selectedSlot = other.selectedSlot;
    }
}
