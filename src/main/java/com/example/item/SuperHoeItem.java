/*
 * Hoe with two modes stored in NBT under "HoeMode", toggled on use with a chat message and a
 * sound. After a player mines a block on the server, mode 0 sets the mined position to the default
 * state of field_10164, and mode 1 drops a stack of 100 field_8367 there. Damage is reset to zero
 * on each server tick.
 */
package com.example.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SuperHoeItem extends class_1794 {
    public SuperHoeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // Alternates between 0 and 1; a missing key reads as 0, so the first use switches to
            // mode 1.
            int mode = (nbt.method_10550("HoeMode") + 1) % 2;
            nbt.method_10569("HoeMode", mode);
            String name = (mode == 0) ? "§c[マグマ抽出]" : "§d[王の食料抽出]";
            user.method_7353(class_2561.method_43470("モード: " + name), true);
            // Passing null as the player lets every nearby player, the user included, hear the
            // sound.
            world.method_8396(null, user.method_24515(), class_3417.field_15015.comp_349(), class_3419.field_15248, 0.5f, 1.2f);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Only player miners trigger either effect; other miners get just the default handling
        // from super.
        if (!world.field_9236 && miner instanceof class_1657) {
            int mode = stack.method_7948().method_10550("HoeMode");
            if (mode == 0) {
                world.method_8501(pos, class_2246.field_10164.method_9564());
                world.method_8396(null, pos, class_3417.field_15021, class_3419.field_15245, 1f, 1f);
            } else {
                dropItem(world, pos, new class_1799(class_1802.field_8367, 100));
                world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15248, 1f, 1f);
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
        // Server-side repair on each tick, in any slot, so the hoe never stays damaged.
        if (!world.field_9236 && stack.method_7986()) stack.method_7974(0);
    }
}
