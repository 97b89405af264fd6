/*
 * Pickaxe with four modes kept in NBT under "MineMode", advanced on use, and a mining speed of
 * 1000 for every block state. When a player finishes mining on the server, modes 1 to 3 each drop
 * an extra item stack at the block's center, while mode 0 adds nothing. Damage is reset to zero on
 * each server tick, and the durability bar is hidden.
 */
package com.example.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class SuperPickaxeItem extends class_1810 {
    public SuperPickaxeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // The superclass gets the fixed values 1 and -2.8f, so the attackDamage and attackSpeed
        // arguments are not used.
        super(material, 1, -2.8f, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // Cycles 0, 1, 2, 3 and back, so 3 becomes (3 + 1) % 4 = 0; a missing key reads as 0,
            // so the first use gives mode 1.
            int mode = (nbt.method_10550("MineMode") + 1) % 4;
            nbt.method_10569("MineMode", mode);

            String modeName = switch (mode) {
                case 1 -> "§b[ダイヤモンド抽出]";
                case 2 -> "§x§4§0§3§1§3§0[ネザライト抽出]";
                case 3 -> "§d[鍛冶型抽出]";
                default -> "§f[通常採掘]";
            };
            user.method_7353(class_2561.method_43470("Pickaxe Mode: " + modeName), true);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) { return 1000.0f; }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236 && miner instanceof class_1657) {
            // Modes 1, 2 and 3 drop 5 of field_8477, 2 of field_22020 and 1 of field_41946
            // respectively; any other value drops nothing extra.
            int mode = stack.method_7948().method_10550("MineMode");
            if (mode == 1) dropItem(world, pos, new class_1799(class_1802.field_8477, 5));
            else if (mode == 2) dropItem(world, pos, new class_1799(class_1802.field_22020, 2));
            else if (mode == 3) {
                dropItem(world, pos, new class_1799(class_1802.field_41946, 1));
            }
        }
        return super.method_7879(stack, world, state, pos, miner);
    }

    private void dropItem(class_1937 world, class_2338 pos, class_1799 stack) {
        // Adding 0.5 on every axis places the item entity at the center of the mined block.
        class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        itemEntity.method_6988();
        world.method_8649(itemEntity);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Server-side repair on each tick keeps the pickaxe at full durability.
        if (!world.field_9236 && stack.method_7986()) stack.method_7974(0);
    }
    // 耐久値バーを表示しない
    @Override
    public boolean method_31567(class_1799 stack) {
    return false;
    }
}
