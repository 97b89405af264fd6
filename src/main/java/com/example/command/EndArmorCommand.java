/*
 * Registers a "getendarmor" server command that fills the running player's four armor slots with
 * the End armor items from ModItems, adds one End sword to their inventory and confirms in chat.
 * register() only subscribes to CommandRegistrationCallback, so it must be called during mod
 * initialization, before the command dispatcher is built.
 */
package com.example.command;

import com.example.item.ModItems;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class EndArmorCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // method_9259(2) limits the command to sources with permission level 2.
            dispatcher.register(class_2170.method_9247("getendarmor")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        // method_44023 yields null when the source is not a player, such as the
                        // server console; the command then does nothing but still returns 1.
                        class_3222 player = context.getSource().method_44023();
                        if (player != null) {
                            // 防具一式を装備させる
                            player.method_5673(class_1304.field_6169, new class_1799(ModItems.END_HELMET));
                            player.method_5673(class_1304.field_6174, new class_1799(ModItems.END_CHESTPLATE));
                            player.method_5673(class_1304.field_6172, new class_1799(ModItems.END_LEGGINGS));
                            player.method_5673(class_1304.field_6166, new class_1799(ModItems.END_BOOTS));
                            
                            // エンダーソードをインベントリに追加する
                            player.method_31548().method_7394(new class_1799(ModItems.END_SWORD));
                            
                            // Passing false sends the feedback to the sender only.
                            context.getSource().method_9226(() -> class_2561.method_43470("§d§l最強セットを装備・入手しました！"), false);
                        }
                        return 1;
                    }));
        });
    }
}
