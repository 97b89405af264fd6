// Stand-in for Minecraft's EquipmentSlot (armour index: 0 feet, 1 legs, 2 chest, 3 head; -1 for hands)
package net.minecraft;

public enum class_1304 {
    MAINHAND(-1), OFFHAND(-1), field_6166(0), field_6172(1), field_6174(2), field_6169(3); // FEET, LEGS, CHEST, HEAD

    public final int armorIndex;

    class_1304(int armorIndex) { this.armorIndex = armorIndex; }
}
