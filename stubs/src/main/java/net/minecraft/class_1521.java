// Stand-in for Minecraft's dragon Phase (no behaviour; it knows its type)
package net.minecraft;

public interface class_1521 {
    class_1527<? extends class_1521> method_6849(); // getType
}
