// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft;

public enum class_1740 implements class_1741 {
    field_21977(407, 592, 555, 481); // NETHERITE: helmet, chestplate, leggings, boots

    private final int[] durability;

    class_1740(int... durability) { this.durability = durability; }

    @Override public int getDurability(class_1738.class_8051 type) { return durability[type.ordinal()]; }
}
