// Stand-in for Minecraft's DragonFireballEntity (leaves a dragon-breath cloud where it hits)
package net.minecraft;

public class class_1670 extends class_1668 {
    public class_1670(class_1299<? extends class_1670> type, class_1937 world) { super(type, world); }

    public class_1670(class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        super(class_1299.DRAGON_FIREBALL, world, owner, dx, dy, dz);
    }

    @Override
    protected void method_7488(class_239 hit) { // onCollision
        class_1937 world = method_37908();
        if (!world.field_9236) {
            // The cloud gets no owner, radius, duration or harm effect, unlike Minecraft's.
            class_1295 cloud = new class_1295(world, method_23317(), method_23318(), method_23321());
            cloud.method_5608(class_2398.field_11216);
            world.method_8649(cloud);
        }
        method_31472();
    }
}
