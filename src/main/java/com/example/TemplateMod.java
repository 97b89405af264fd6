/*
 * Common-side initializer that sets up most of the mod in onInitialize. It loads the config
 * through AutoConfig and registers the four phase sounds. It adds an Overworld spawn entry, hooks
 * a death event and a server tick, and registers the meteor block with its block entity type and
 * item. It then registers the mod items and adds the getmoditems command. CONFIG,
 * GIANT_METEOR_BLOCK and METEOR_BLOCK_ENTITY stay null until onInitialize assigns them, and the
 * block entity type and block item both need the block registered first.
 */
package com.example;

import com.example.block.GiantMeteorBlock;
import com.example.block.GiantMeteorBlockEntity;
import com.example.config.ModConfig;
import com.example.item.ModItems;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1531;
import net.minecraft.class_1590;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateMod implements ModInitializer {
    /**
     * Namespace for every id built here and for the sound ids DragonBgmClient builds from packet
     * keys, so the key phase1 resolves to the PHASE1 sound registered below.
     */
    public static final String MOD_ID = "template-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Null until onInitialize runs, so any code that reads CONFIG earlier gets null.
     */
    public static ModConfig CONFIG;

    public static final class_2960 METEOR_ID = new class_2960(MOD_ID, "giant_meteor_block");
    /**
     * Each sound's id path matches a packet key that DragonBgmClient plays; the objects are
     * created at class load but only registered in onInitialize.
     */
    public static final class_3414 PHASE1 = class_3414.method_47908(new class_2960(MOD_ID, "phase1"));
    public static final class_3414 PHASE2 = class_3414.method_47908(new class_2960(MOD_ID, "phase2"));
    public static final class_3414 PHASE3 = class_3414.method_47908(new class_2960(MOD_ID, "phase3"));
    public static final class_3414 PHASE4 = class_3414.method_47908(new class_2960(MOD_ID, "phase4"));

    public static class_2248 GIANT_METEOR_BLOCK;
    /**
     * GiantMeteorBlockEntity passes this to its super constructor, so block entities must not be
     * built before onInitialize has assigned it.
     */
    public static class_2591<GiantMeteorBlockEntity> METEOR_BLOCK_ENTITY;
    /**
     * Only a key is built here, from the class_7924.field_41223 registry and the abyss_labyrinth
     * id; creating it registers nothing.
     */
    public static final class_5321<class_1937> ABYSS_LABYRINTH_KEY = class_5321.method_29179(class_7924.field_41223, new class_2960(MOD_ID, "abyss_labyrinth"));

    @Override
    public void onInitialize() {
        // 注册配置
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);
        // Must follow AutoConfig.register, because getConfigHolder looks up a class that has
        // already been registered.
        CONFIG = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

        // 注册音效
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "phase1"), PHASE1);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "phase2"), PHASE2);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "phase3"), PHASE3);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "phase4"), PHASE4);

        // 注册生物群系生成器
        BiomeModifications.addSpawn(
            BiomeSelectors.foundInOverworld(),
            class_1311.field_6302,
            class_1299.field_6050,
            150, 2, 4 
        );

        // ============================================================
        // 逻辑处理：只处理下界猪灵掉落
        // ============================================================
        
        // 监听实体死亡事件
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // 只有当实体是僵尸猪灵，且位于下界 (The Nether) 时
            if (entity instanceof class_1590 && 
                entity.method_37908().method_27983() == class_1937.field_25179 &&
                !entity.method_37908().field_9236) {
                
                // 生成末影镐掉落物
                entity.method_5775(new class_1799(ModItems.END_PICKAXE));
                
                // Reached only when all three checks pass: the entity is a class_1590, it is in
                // the class_1937.field_25179 level, and field_9236 is false. Each such death drops
                // one END_PICKAXE stack at the entity.
                LOGGER.info("Strong Zombified Piglin dropped End Pickaxe!");
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 endWorld = server.method_3847(class_1937.field_25181);
            if (endWorld != null && endWorld.method_18776().isEmpty()) {
                // 暂无处理
            }
        });

        // 注册其他方块和物品
        GIANT_METEOR_BLOCK = class_2378.method_10230(class_7923.field_41175, METEOR_ID,
                new GiantMeteorBlock(FabricBlockSettings.method_9630(class_2246.field_23869).method_9632(10000f).method_42327()));

        // Has to come after GIANT_METEOR_BLOCK is assigned, because the builder is given that
        // block as the one this entity type belongs to.
        METEOR_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, 
                new class_2960(MOD_ID, "giant_meteor_block_entity"), 
                FabricBlockEntityTypeBuilder.create(GiantMeteorBlockEntity::new, GIANT_METEOR_BLOCK).build());
        
        // Reuses METEOR_ID, so the block item has the same id as the block it wraps.
        class_2378.method_10230(class_7923.field_41178, METEOR_ID, new class_1747(GIANT_METEOR_BLOCK, new class_1792.class_1793()));
        
        // 注册本模组物品
        ModItems.registerModItems();

        // 注册指令：/getmoditems (获取末影系列套装)
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Added from the registration callback, so the literal goes into each dispatcher the
            // callback is fired for. Only sources that pass method_9259(2) may run it.
            dispatcher.register(class_2170.method_9247("getmoditems")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    // method_44023 can yield null; then no items are handed out, yet the command
                    // still succeeds.
                    class_3222 player = context.getSource().method_44023();
                    if (player != null) {
                        // Inserts nine single-item stacks, five tools and then four armor pieces.
                        // The result of each method_7394 call is ignored.
                        player.method_31548().method_7394(new class_1799(ModItems.END_SWORD));
                        player.method_31548().method_7394(new class_1799(ModItems.END_AXE));
                        player.method_31548().method_7394(new class_1799(ModItems.END_PICKAXE));
                        player.method_31548().method_7394(new class_1799(ModItems.END_SHOVEL));
                        player.method_31548().method_7394(new class_1799(ModItems.END_HOE));
                        
                        player.method_31548().method_7394(new class_1799(ModItems.END_HELMET));
                        player.method_31548().method_7394(new class_1799(ModItems.END_CHESTPLATE));
                        player.method_31548().method_7394(new class_1799(ModItems.END_LEGGINGS));
                        player.method_31548().method_7394(new class_1799(ModItems.END_BOOTS));
                    }
                    // Returns 1 as the command result whether or not a player received items.
                    return 1;
                })
            );
        });
    }

    /**
     * Spawns exactly one entity, not several, placed at the horizontal centre of centerPos.
     * Example: centerPos (10, 64, -3) gives x 10.5, y 64.0, z -2.5, because y is not offset.
     */
    public static void spawnMeteorCluster(class_3218 world, class_2338 centerPos) {
        class_1531 meteor = new class_1531(class_1299.field_6131, world);
        meteor.method_5808(centerPos.method_10263() + 0.5, centerPos.method_10264(), centerPos.method_10260() + 0.5, 0.0F, 0.0F);
        meteor.method_5648(true);
        meteor.method_5780("giant_single_block");
        // The entity joins the world only here, after its position and settings are already
        // applied.
        world.method_8649(meteor);
    }
}
