// Stand-in for Minecraft's WitherSkullEntity (charged or not; explodes where it hits)
package net.minecraft;

public class class_1687 extends class_1668 {
    private boolean charged;

    public class_1687(class_1299<? extends class_1687> type, class_1937 world) { super(type, world); }

    public class_1687(class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        super(class_1299.WITHER_SKULL, world, owner, dx, dy, dz);
    }

    public boolean method_7503() { return charged; } // isCharged

    public void method_7502(boolean charged) { this.charged = charged; } // setCharged

    @Override
    protected void method_7488(class_239 hit) { // onCollision
        class_1937 world = method_37908();
        // Unlike Minecraft's, a hit entity takes no damage or wither effect.
        if (!world.field_9236) world.method_8537(this, method_23317(), method_23318(), method_23321(), 1, false, class_1937.class_7867.field_40888);
        method_31472();
    }
}
