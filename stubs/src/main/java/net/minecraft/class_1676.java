// Stand-in for Minecraft's ProjectileEntity (an owner; a hit ends it unless a subclass does more)
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    @Override
    public class_1297 method_24921() { return owner; } // getOwner

    public void setOwner(class_1297 owner) { this.owner = owner; }

    /**
     * Unlike Minecraft, a hit always discards here.
     */
    protected void method_7488(class_239 hit) { method_31472(); } // onCollision
}
