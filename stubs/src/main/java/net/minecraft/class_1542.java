// Stand-in for Minecraft's ItemEntity (a stack lying in the world, with a pickup delay)
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.EMPTY;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        // Unlike Minecraft, no random starting velocity.
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 getStack() { return stack; }

    public void setStack(class_1799 stack) { this.stack = stack; }


    public void method_6988() { pickupDelay = 10; } // setToDefaultPickupDelay

    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
    }
}
