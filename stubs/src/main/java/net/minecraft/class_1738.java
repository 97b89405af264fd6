// Stand-in for Minecraft's ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_8051 type;

    /**
     * Unlike Minecraft, no protection or toughness attributes are given to the item.
     */
    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.getDurability(type)));
        this.material = material;
        this.type = type;
    }

    public class_1741 getMaterial() { return material; }
    public class_8051 getType() { return type; }

    /** Stand-in for ArmorItem.Type (the piece and the slot it is worn in). */
    public enum class_8051 {
        field_41934(class_1304.field_6169), // HELMET -> HEAD
        field_41935(class_1304.field_6174), // CHESTPLATE -> CHEST
        field_41936(class_1304.field_6172), // LEGGINGS -> LEGS
        field_41937(class_1304.field_6166); // BOOTS -> FEET

        final class_1304 slot;

        class_8051(class_1304 slot) { this.slot = slot; }
    }
}
