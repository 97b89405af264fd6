// Stand-in for Minecraft's ExplosiveProjectileEntity (accelerates along its shot direction; hits blocks and living entities)
package net.minecraft;

public abstract class class_1668 extends class_1676 {
    private class_243 acceleration = class_243.field_1353;

    protected class_1668(class_1299<? extends class_1668> type, class_1937 world) { super(type, world); }

    /** Shot from the owner's position; the normalised direction is added to the velocity each tick. */
    protected class_1668(class_1299<? extends class_1668> type, class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        this(type, world);
        setOwner(owner);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        acceleration = new class_243(dx, dy, dz).method_1029();
    }

    /** Accelerates, then walks this tick's path: the first non-air block or living box (not the owner's) is hit. */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        // Minecraft scales the direction by 0.1 and applies drag each tick; here the whole unit
        // vector is added, with no drag.
        method_18799(method_18798().method_1019(acceleration));
        class_243 from = method_19538(), v = method_18798();
        class_1937 world = method_37908();
        class_238 area = new class_238(from, from.method_1019(v)).method_1014(width + 3);
        var targets = world.method_8390(class_1309.class, area, e -> e != method_24921() && e.method_5805());
        int steps = Math.max(1, (int) Math.ceil(v.method_1033() / 0.2));
        for (int i = 0; i <= steps; i++) {
            class_243 at = from.method_1019(v.method_1021((double) i / steps));
            class_2338 block = class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350);
            class_239 hit = !world.method_8320(block).method_26215() ? new class_3965(at, block) : null;
            for (class_1309 e : targets) if (hit == null && e.method_5829().method_1014(width / 2.0).contains(at.field_1352, at.field_1351, at.field_1350)) hit = new class_3966(e, at);
            if (hit != null) {
                method_5814(at.field_1352, at.field_1351, at.field_1350);
                method_7488(hit);
                return;
            }
        }
        moveByVelocity();
    }
}
