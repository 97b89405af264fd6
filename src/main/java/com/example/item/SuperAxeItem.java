/*
 * Axe with a three-state warp mode stored in the stack's NBT under "AxeMode". Using the item on
 * the server advances the mode. While a player whose field_6279 is 1 holds it selected in the
 * Nether, each inventory tick performs the warp for the current mode: either to a located
 * field_22075 biome or to the player's respawn point or world spawn. teleportPlayer requests the
 * target chunk before moving the player. Hitting a class_1560 in the Nether for which method_29504
 * returns true also spawns a dropped stack, and damage is reset to zero on every server tick.
 */
package com.example.item;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_6880;

public class SuperAxeItem extends class_1743 {
    public SuperAxeItem(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            
            // Returning before the mode update means that a use while method_5715 is true only
            // shows the info message and leaves AxeMode unchanged.
            if (user.method_5715()) {
                user.method_7353(class_2561.method_43470("§7[Info] ワープ先は自動的に設定されます"), true);
                return class_1271.method_22427(stack);
            }

            // A missing key reads as 0, so the first use sets mode 1; 2 becomes (2 + 1) % 3 = 0,
            // which turns the warp off.
            int currentMode = nbt.method_10550("AxeMode");
            int nextMode = (currentMode + 1) % 3;
            nbt.method_10569("AxeMode", nextMode);

            String modeName = switch (nextMode) {
                case 1 -> "§b[青い森ワープ]";
                case 2 -> "§d[帰還ワープ]";
                default -> "§f[OFF]";
            };
            user.method_7353(class_2561.method_43470("Eclipse Mode: " + modeName), true);
        }
        // The path that changes the mode, and every client call, returns method_22430 rather than
        // the method_22427 used in the branch above.
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // A warp needs a server player holding this stack in the selected slot; the repair at the
        // end runs regardless of these checks.
        if (!world.field_9236 && selected && entity instanceof class_3222 player) {
            // ネザーにいる時のみワープ処理を行う
            if (world.method_27983() == class_1937.field_25180 && player.field_6279 == 1) {
                class_2487 nbt = stack.method_7948();
                int mode = nbt.method_10550("AxeMode");
                class_3218 serverWorld = (class_3218) world;

                if (mode == 1) {
                    // Searches up to 10000 blocks from the player, sampling every 32 blocks
                    // horizontally and every 64 vertically; the radius matches the error message
                    // below.
                    Pair<class_2338, class_6880<class_1959>> result = serverWorld.method_42108(biome -> 
                        biome.method_40230().orElse(null) == class_1972.field_22075,
                        player.method_24515(), 10000, 32, 64);

                    if (result != null) {
                        class_2338 foundPos = result.getFirst();
                        // Only x and z come from the search result; y is fixed at 74.
                        class_2338 tpPos = new class_2338(foundPos.method_10263(), 74, foundPos.method_10260());
                        teleportPlayer(player, serverWorld, tpPos, "§b§l[Warp] 青い森へ転移しました");
                    } else {
                        player.method_7353(class_2561.method_43470("§c[Error] 半径10000マス以内に青い森は見つかりませんでした"), true);
                    }
                } else if (mode == 2) {
                    // Uses the player's own respawn point and its dimension when one is set, and
                    // otherwise the spawn position of the server's method_30002 world.
                    class_2338 respawnPos = player.method_26280();
                    class_3218 targetWorld;
                    class_2338 targetPos;
                    String msg;

                    if (respawnPos != null) {
                        targetWorld = player.field_13995.method_3847(player.method_26281());
                        targetPos = respawnPos;
                        msg = "§d§l[Warp] リスポーン地点へ帰還しました";
                    } else {
                        targetWorld = player.field_13995.method_30002();
                        targetPos = targetWorld.method_43126();
                        msg = "§e§l[Warp] 初期スポーン地点へ帰還しました";
                    }
                    // Skips the warp when no world is returned for the respawn dimension.
                    if (targetWorld != null) {
                        // Looks for a usable spot near the target using the player's stored
                        // respawn values; if none is found, the raw target position is used
                        // instead.
                        Optional<class_243> safePos = class_1657.method_26091(targetWorld, targetPos, player.method_30631(), player.method_26282(), true);
                        if (safePos.isPresent()) {
                            // The found position is floored to its block, and teleportPlayer then
                            // adds 0.5 to recenter on the block.
                            teleportPlayer(player, targetWorld, class_2338.method_49638(safePos.get()), msg);
                        } else {
                            teleportPlayer(player, targetWorld, targetPos, msg);
                        }
                    }
                }
            }
        }
        // This repair runs on the server for any holder and any slot, so the axe never keeps
        // damage past a tick.
        if (!world.field_9236 && stack.method_7986()) stack.method_7974(0);
    }

    private void teleportPlayer(class_3222 player, class_3218 world, class_2338 target, String message) {
        // Adds a level 1 ticket for the destination chunk, keyed by the player's id, so the chunk
        // is requested before the move.
        world.method_14178().method_17297(class_3230.field_19347, new class_1923(target), 1, player.method_5628());
        // Adds 0.5 to x and z to land in the middle of the block; y is used unchanged, and yaw and
        // pitch are kept.
        player.method_14251(world, target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5, player.method_36454(), player.method_36455());
        player.method_7353(class_2561.method_43470(message), true);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // ネザーでエンダーマンを倒すとドロップを生成する
        if (!attacker.method_37908().field_9236 && attacker.method_37908().method_27983() == class_1937.field_25180 
            && target instanceof class_1560 && target.method_29504()) {
            // The spawned stack holds 100 of field_8449 at the target's block position; super
            // still runs afterwards, so normal hit handling continues.
            class_1937 world = attacker.method_37908();
            class_2338 pos = target.method_24515();
            class_1542 eye = new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), new class_1799(class_1802.field_8449, 100));
            world.method_8649(eye);
        }
        return super.method_7873(stack, target, attacker);
    }
    // 耐久値バーを表示しない
    @Override
    public boolean method_31567(class_1799 stack) {
    return false;
    }
}
