// Stand-in for Minecraft's ItemGroup (a creative tab whose stacks come from its entries collector).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private class_1799 icon;

    class_1761(class_7913 b) { displayName = b.displayName; iconSupplier = b.icon; entryCollector = b.entries; }

    public class_2561 getDisplayName() { return displayName; }
    /** The icon, made by the supplier on first use. */
    public class_1799 getIcon() {
        if (icon == null) icon = iconSupplier == null ? class_1799.EMPTY : iconSupplier.get();
        return icon;
    }
    /** Runs the entries collector and returns the stacks it added, in order. */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        // Unlike Minecraft, which returns the stacks cached by the last entries update, this runs
        // the collector on every call, always without operator permissions.
        if (entryCollector != null) entryCollector.accept(new class_8128(false), item -> stacks.add(new class_1799(item)));
        return stacks;
    }
    @Override public String toString() { return "ItemGroup[" + (displayName == null ? "" : displayName.getString()) + "]"; }

    /** Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entries;

        public class_7913() {}

        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; } // icon
        public class_7913 method_47321(class_2561 name) { displayName = name; return this; } // displayName
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; } // entries
        public class_1761 method_47324() { return new class_1761(this); } // build
    }

    /** Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Stand-in for ItemGroup.Entries. */
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item); // add
    }

    /** Stand-in for ItemGroup.DisplayContext: whether operator-only items are shown. */
    public record class_8128(boolean hasPermissions) {}
}
