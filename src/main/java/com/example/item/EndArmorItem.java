/*
 * Armor item that always has a glint, hides its durability bar and repairs itself: on each
 * inventory tick on the server, any damage is reset to zero, so a carried piece never wears out.
 */
package com.example.item;

import net.minecraft.class_1297;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class EndArmorItem extends class_1738 {
    public EndArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    // 自動修繕処理（損傷していればサーバー側で耐久度を全回復）
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // field_9236 is true on the client, so only the server changes the damage value.
        if (!world.field_9236) {
            if (stack.method_7986()) {
                stack.method_7974(0);
            }
        }
    }
    // 耐久値バーを表示しない
    @Override
    public boolean method_31567(class_1799 stack) {
    return false;
    }
}
