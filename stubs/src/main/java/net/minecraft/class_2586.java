// Stand-in for Minecraft's BlockEntity (type, world, position, cached state, a dirty flag).
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863; // world
    protected final class_2338 field_11867; // pos
    private class_2680 cachedState;
    private boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() { return type; }
    public class_2338 getPos() { return field_11867; }
    public void setCachedState(class_2680 state) { cachedState = state; }
    public boolean isDirty() { return dirty; }

    /**
     * Only sets a flag here; the game also marks the chunk for saving.
     */
    public void method_5431() { dirty = true; } // markDirty
    public class_2680 method_11010() { return cachedState; } // getCachedState

    /** readNbt: the base entity keeps nothing beyond what it was built with. */
    public void method_11014(class_2487 nbt) {}
    /** writeNbt: the base entity adds nothing. */
    protected void method_11007(class_2487 nbt) {}

    public class_2487 method_38244() { // createNbt
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }
    public class_2487 method_16887() { return new class_2487(); } // toInitialChunkDataNbt
    public class_2596 method_38235() { return null; } // toUpdatePacket: none by default
}
