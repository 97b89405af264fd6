/*
 * Single-stack item with a permanent glint. Its tooltip appends three fixed lines, two gray
 * description lines and a bold aqua title, after whatever entries the caller has already placed in
 * the list.
 */
package com.example.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class SoulAnchorItem extends class_1792 {
    public SoulAnchorItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7インベントリにある限り、"));
        tooltip.add(class_2561.method_43470("§7死んでもアイテムを落とさない。"));
        tooltip.add(class_2561.method_43470("§b§l魂の守護者"));
    }
}
