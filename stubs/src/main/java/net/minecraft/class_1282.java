// Stand-in for Minecraft's DamageSource (a damage type name, the direct source and the attacker)
package net.minecraft;

public class class_1282 {
    public final String type;
    private final class_1297 source, attacker;

    public class_1282(String type, class_1297 source, class_1297 attacker) {
        this.type = type; this.source = source; this.attacker = attacker;
    }

    public class_1297 method_5526() { return source; } // getSource

    public class_1297 method_5529() { return attacker; } // getAttacker

    public boolean method_48789(class_6862<String> tag) { return tag.values().contains(type); } // isIn

    @Override
    public String toString() { return type; }
}
