// Stand-in for Minecraft's AbstractFireballEntity
package net.minecraft;

public abstract class class_3855 extends class_1668 {
    protected class_3855(class_1299<? extends class_3855> type, class_1937 world) { super(type, world); }

    protected class_3855(class_1299<? extends class_3855> type, class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        super(type, world, owner, dx, dy, dz);
    }
}
