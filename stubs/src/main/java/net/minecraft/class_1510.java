// Stand-in for Minecraft's EnderDragonEntity (phase manager, body parts, death ticks; no phase behaviour)
package net.minecraft;

import java.util.List;

public class class_1510 extends class_1308 {
    private final class_1526 phaseManager = new class_1526();
    private final List<class_1508> parts;

    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
        parts = List.of(new class_1508(this, "head", 1, 1), new class_1508(this, "neck", 3, 3), new class_1508(this, "body", 5, 3),
                new class_1508(this, "tail", 2, 2), new class_1508(this, "wing", 4, 2));
    }

    public class_1526 method_6831() { return phaseManager; } // getPhaseManager

    public List<class_1508> getBodyParts() { return parts; }

    /** Moves by the movement rule; the parts follow the body. */
    @Override
    public void method_6007() { // tickMovement
        super.method_6007();
        for (class_1508 part : parts) {
            part.setWorld(method_37908());
            // Every part sits at the body's position here, while Minecraft places each at its own
            // offset.
            part.method_5814(method_23317(), method_23318(), method_23321());
        }
    }


    @Override
    public boolean method_5643(class_1282 source, float amount) { return super.method_5643(source, amount); } // damage

    /** At the first death tick the End fight hears of it (dragonKilled); at 200 the dragon is removed. */
    @Override
    protected void method_6108() { // updatePostDeath
        if (++deathTime == 1 && method_37908() instanceof class_3218 world && world.method_29198() != null)
            world.method_29198().method_12528(this);
        if (deathTime >= 200) method_5650(class_5529.KILLED);
    }

    @Override
    public class_3419 method_5634() { return class_3419.field_15251; } // getSoundCategory: HOSTILE
}
