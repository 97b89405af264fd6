/*
 * Common entry point that calls ModItems.registerModItems and then EndArmorCommand.register when
 * the mod initializes.
 */
package com.example;

import com.example.command.EndArmorCommand;
import com.example.item.ModItems;

import net.fabricmc.api.ModInitializer;

public class ExampleMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // 注册物品
        ModItems.registerModItems();
        // 注册指令
        EndArmorCommand.register();
    }
}
