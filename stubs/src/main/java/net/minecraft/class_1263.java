// Stand-in for Minecraft's Inventory (numbered slots of stacks).
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot); // getStack
    int method_5439(); // size
    void setStack(int slot, class_1799 stack);
}
