// Stand-in for Minecraft's FireballEntity (explodes where it hits)
package net.minecraft;

public class class_1674 extends class_3855 {
    private int power = 1;

    public class_1674(class_1299<? extends class_1674> type, class_1937 world) { super(type, world); }

    public class_1674(class_1937 world, class_1309 owner, double dx, double dy, double dz, int power) {
        super(class_1299.FIREBALL, world, owner, dx, dy, dz);
        this.power = power;
    }

    /** Records an explosion of its power where it hit, then is gone. */
    @Override
    protected void method_7488(class_239 hit) { // onCollision
        class_1937 world = method_37908();
        // Unlike Minecraft, fire is never made and a hit entity takes no damage.
        if (!world.field_9236) world.method_8537(this, method_23317(), method_23318(), method_23321(), power, false, class_1937.class_7867.field_40888);
        method_31472();
    }
}
