/*
 * Shovel with two modes kept in NBT under "ShovelMode", toggled on use. In mode 1, each block
 * mined on the server is replaced by the default state of field_10085 at the same position. Damage
 * is reset to zero on every server tick.
 */
package com.example.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class SuperShovelItem extends class_1821 {
    public SuperShovelItem(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // Alternates between 0 and 1; a missing key reads as 0, so the first use turns mode 1
            // on.
            int mode = (nbt.method_10550("ShovelMode") + 1) % 2;
            nbt.method_10569("ShovelMode", mode);
            String modeName = (mode == 1) ? "§7[鉄生成モード]" : "§f[ノーマルモード]";
            user.method_7353(class_2561.method_43470("Shovel Mode: " + modeName), true);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Unlike the hoe and the pickaxe, this has no player check, so any miner using a stack in
        // mode 1 triggers the replacement.
        if (!world.field_9236) {
            int mode = stack.method_7948().method_10550("ShovelMode");
            if (mode == 1) {
                world.method_8501(pos, class_2246.field_10085.method_9564());
            }
        }
        // super runs after the replacement and keeps its usual handling.
        return super.method_7879(stack, world, state, pos, miner);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Server-side repair on each tick keeps the shovel at full durability.
        if (!world.field_9236 && stack.method_7986()) stack.method_7974(0);
    }
}
