// Stand-in for Minecraft's ArmorStandEntity
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }

    /** While invisible it takes no damage; a source that bypasses invulnerability discards it instead. */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (!isInvisible()) return super.method_5643(source, amount);
        if (source.method_48789(class_8103.field_42242)) method_31472();
        return false;
    }
}
