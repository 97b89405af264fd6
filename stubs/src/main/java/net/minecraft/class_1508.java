// Stand-in for Minecraft's EnderDragonPart (a named box of the dragon; damage goes to the dragon)
package net.minecraft;

public class class_1508 extends class_1297 {
    public final class_1510 field_7007; // owner
    public final String name;

    public class_1508(class_1510 owner, String name, float width, float height) {
        super(owner.getType(), owner.method_37908());
        this.field_7007 = owner;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike Minecraft, hits off the head are not reduced.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) { return field_7007.method_5643(source, amount); } // damage
}
