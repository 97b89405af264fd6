// Stand-in for Minecraft's WitherEntity (a summoning countdown as its invulnerable timer)
package net.minecraft;

public class class_1528 extends class_1588 {
    private int invulnerableTimer;

    public class_1528(class_1299<? extends class_1528> type, class_1937 world) { super(type, world); }

    public int method_6884() { return invulnerableTimer; } // getInvulnerableTimer

    /** The summoning countdown starts at 220 and health drops to a third of the maximum. */
    public void method_6885() { // onSummoned
        invulnerableTimer = 220;
        method_6033(method_6063() / 3);
    }

    @Override
    public void method_6007() { // tickMovement
        super.method_6007();
        if (invulnerableTimer > 0) invulnerableTimer--;
    }


    /** Refused while the invulnerable timer runs, unless the source bypasses invulnerability. */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        // No skull or half-health arrow immunity here, unlike Minecraft.
        if (invulnerableTimer > 0 && !source.method_48789(class_8103.field_42242)) return false;
        return super.method_5643(source, amount);
    }
}
