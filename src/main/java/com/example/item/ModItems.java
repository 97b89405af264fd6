/*
 * Creates and registers each of the mod's items, plus a creative item group that lists all ten.
 * The work happens in static initializers: each item field calls registerItem with an id under
 * "template-mod", and then END_MOD_GROUP is registered with those items as entries. Nothing is
 * registered until the class is first initialized, which registerModItems triggers. All ten items
 * share rarity field_8904 and method_24359; the tools share material field_22033 and the armor
 * shares field_21977.
 */
package com.example.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * This is the namespace of every item id and of the group id, and it matches the config name
     * in ModConfig.
     */
    private static final String MODID = "template-mod";

    public static final class_1792 SOUL_ANCHOR = registerItem("soul_anchor", new SoulAnchorItem(new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359().method_7889(1)));
    /**
     * Each tool takes its material, then its attack damage and attack speed; for example, the axe
     * gets 12.0f and -2.8f.
     */
    public static final class_1792 END_SWORD = registerItem("end_sword", new SuperSwordItem(class_1834.field_22033, 3, -2.4f, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    public static final class_1792 END_AXE = registerItem("end_axe", new SuperAxeItem(class_1834.field_22033, 12.0f, -2.8f, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    /**
     * SuperPickaxeItem passes its own fixed 1 and -2.8f to its superclass, so these two values
     * match what it uses, but changing them here has no effect.
     */
    public static final class_1792 END_PICKAXE = registerItem("end_pickaxe", new SuperPickaxeItem(class_1834.field_22033, 1, -2.8f, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    public static final class_1792 END_SHOVEL = registerItem("end_shovel", new SuperShovelItem(class_1834.field_22033, 1.5f, -3.0f, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    public static final class_1792 END_HOE = registerItem("end_hoe", new SuperHoeItem(class_1834.field_22033, 0, -3.0f, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));

    /**
     * The four armor pieces differ only in their class_8051 type constant, which selects the slot
     * each one occupies.
     */
    public static final class_1792 END_HELMET = registerItem("end_helmet", new EndArmorItem(class_1740.field_21977, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    public static final class_1792 END_CHESTPLATE = registerItem("end_chestplate", new EndArmorItem(class_1740.field_21977, class_1738.class_8051.field_41935, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    public static final class_1792 END_LEGGINGS = registerItem("end_leggings", new EndArmorItem(class_1740.field_21977, class_1738.class_8051.field_41936, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));
    public static final class_1792 END_BOOTS = registerItem("end_boots", new EndArmorItem(class_1740.field_21977, class_1738.class_8051.field_41937, new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));

    /**
     * This is registered after all items because field initializers run top to bottom; the icon
     * supplier and the entries lambda read ModItems fields only when they are called later, not
     * while the group is being built.
     */
    public static final class_1761 END_MOD_GROUP = class_2378.method_10230(class_7923.field_44687,
            new class_2960(MODID, "end_group"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.END_SWORD))
                    .method_47321(class_2561.method_43470("End Expansion"))
                    .method_47317((displayContext, entries) -> {
                        // Entries appear in the group in this order.
                        entries.method_45421(ModItems.SOUL_ANCHOR);
                        entries.method_45421(ModItems.END_SWORD);
                        entries.method_45421(ModItems.END_AXE);
                        entries.method_45421(ModItems.END_PICKAXE);
                        entries.method_45421(ModItems.END_SHOVEL);
                        entries.method_45421(ModItems.END_HOE);
                        entries.method_45421(ModItems.END_HELMET);
                        entries.method_45421(ModItems.END_CHESTPLATE);
                        entries.method_45421(ModItems.END_LEGGINGS);
                        entries.method_45421(ModItems.END_BOOTS);
                    })
                    .method_47324()
    );

    /**
     * Registers the item under the id MODID:name in registry field_41178 and returns the same
     * instance, so each field holds the registered object.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(MODID, name), item);
    }

    /**
     * The body only logs; the call still matters because any static call forces ModItems to
     * initialize, which runs every registration above.
     */
    public static void registerModItems() {
        System.out.println("Registered Mod Items for " + MODID);
    }
}
