// Stand-in for Minecraft's Registries (the registries the mod registers into).
package net.minecraft;

public final class class_7923 {
    private class_7923() {}

    public static final class_2378<class_3414> field_41172 = new class_2378.Simple<>("sound_event"); // SOUND_EVENT
    public static final class_7922<class_2248> field_41175 = new class_7922.Simple<>("block", "air"); // BLOCK
    public static final class_7922<class_1792> field_41178 = new class_7922.Simple<>("item", "air"); // ITEM
    public static final class_2378<class_2591<?>> field_41181 = new class_2378.Simple<>("block_entity_type"); // BLOCK_ENTITY_TYPE
    public static final class_2378<class_1761> field_44687 = new class_2378.Simple<>("item_group"); // ITEM_GROUP
}
