/*
 * After each server tick, checks the class_1937.field_25181 world's class_1510 entities against
 * whether any player is within 300 blocks horizontally of the origin. With nobody there, each one
 * is reset once: moved to (0, 70, 0), health restored, tags wiped and phase set. Leftover drops,
 * meteor-effect stands, dragon_summoned entities and meteor blocks are also removed, and a
 * cleanup_complete tag stops repeats. With players present, a class_1510 beyond 300 blocks is
 * pulled back, and the first tick with roar_done3 triggers one meteor-block sweep.
 */
package com.example.mixin;

import com.example.TemplateMod;
import com.example.util.DragonGimmickManager;

import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1510;
import net.minecraft.class_1527;
import net.minecraft.class_1528;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// MinecraftServer（サーバーの大元）のtickメソッドにフックをかける
@Mixin(MinecraftServer.class)
public class ServerGimmickWatcher {

    // 毎tick（ゲーム内0.05秒ごと）終了時に実行
    @Inject(method = "tick", at = @At("TAIL"))
    private void monitorEndDimension(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        MinecraftServer server = (MinecraftServer) (Object) this;
        
        // エンドワールドを取得（いなければnull）
        class_3218 endLevel = server.method_3847(class_1937.field_25181);
        if (endLevel == null) return;

        // エンドドラゴンがいなければ計算を飛ばす（超軽量リターン）
        List<? extends class_1510> dragons = endLevel.method_18776();
        // Returning here skips both the player scan and the cleanup work when no class_1510
        // exists.
        if (dragons.isEmpty()) return;

        // 誰か一人でも原点から水平300ブロック以内にいるか確認 (90,000 = 300*300)
        boolean anyoneInArea = endLevel.method_18456().stream()
                .anyMatch(p -> p.method_5649(0.0, p.method_23318(), 0.0) <= 90000.0);

        // anyoneInArea is computed once and applies to every class_1510 in the list. Example: a
        // player at x 200, z 250 gives 102,500, which is over 90,000, so they do not count.
        for (class_1510 dragon : dragons) {
            Set<String> tags = dragon.method_5752();

            if (!anyoneInArea) {
                // 誰もいない場合：初回1回だけお掃除
                if (!tags.contains("cleanup_complete")) {
                    // 中央（0, 70, 0）へ移動し、体力を全回復、タグとフェーズをリセット
                    forceSilentTeleport(dragon, 0.0, 70.0, 0.0);
                    dragon.method_6033(dragon.method_6063());
                    // Clearing also drops roar_done3 and done3_cleanup_done. Once players return
                    // and roar_done3 is set again, the done3 sweep runs again.
                    tags.clear();
                    dragon.method_6831().method_6863(class_1527.field_7069);
                    
                    DragonGimmickManager.clear(dragon);

                    // 【エンティティ消去】
                    // 広範囲にある不要な残骸と隕石を削除(discard)する
                    class_238 clearBox = new class_238(-1000.0, -64.0, -1000.0, 1000.0, 320.0, 1000.0);
                    // アイテム、経験値オーブ、未着弾の隕石、召喚されたウィザー
                    endLevel.method_8390(class_1542.class, clearBox, e -> true).forEach(class_1297::method_31472);
                    // clearBox is 2000 by 384 by 2000 blocks. The class_1531 filter below matches
                    // only giant_meteor_effect, so giant_single_block stands are left alone.
                    endLevel.method_8390(class_1303.class, clearBox, e -> true).forEach(class_1297::method_31472);
                    endLevel.method_8390(class_1531.class, clearBox, e -> e.method_5752().contains("giant_meteor_effect")).forEach(class_1297::method_31472);
                    endLevel.method_8390(class_1528.class, clearBox, e -> e.method_5752().contains("dragon_summoned")).forEach(class_1297::method_31472);
                    
                    // 隕石ブロックの一掃
                    executeSilentMeteorCleanup(endLevel);

                    // Added last because tags.clear() above would otherwise remove it.
                    tags.add("cleanup_complete");
                }
            } else {
                // 一人でもいる場合：cleanup_complete をリセット
                tags.remove("cleanup_complete");
                
                // ドラゴンが原点から水平300ブロックより外にいれば中央へ戻し、Holding Pattern に固定する
                if (dragon.method_5649(0.0, dragon.method_23318(), 0.0) > 90000.0) {
                    // Only the horizontal distance is checked, because the dragon's own Y is used
                    // in the distance call.
                    forceSilentTeleport(dragon, 0.0, 70.0, 0.0);
                    dragon.method_6831().method_6863(class_1527.field_7069);
                }

                // roar_done3 に到達したら一度だけ隕石ブロックを一掃する
                if (tags.contains("roar_done3") && !tags.contains("done3_cleanup_done")) {
                    // done3_cleanup_done limits this to once until a no-player reset clears the
                    // tags.
                    executeSilentMeteorCleanup(endLevel);
                    tags.add("done3_cleanup_done");
                }
            }
        }
    }

    /**
     * ドラゴンを指定座標へ移動させ、速度をゼロにする
     */
    @Unique
    private void forceSilentTeleport(class_1510 dragon, double x, double y, double z) {
        // Moves the entity while passing its own method_36454() and method_36455() values, so
        // those stay unchanged. It then zeros the velocity and calls method_5859 with the same
        // coordinates.
        dragon.method_5808(x, y, z, dragon.method_36454(), dragon.method_36455());
        dragon.method_18800(0.0, 0.0, 0.0);
        dragon.method_5859(x, y, z);
    }

    @Unique
    private void executeSilentMeteorCleanup(class_3218 world) {
        // 原点を中心に水平半径150、高さ-64〜120の範囲の隕石ブロックを消去
        class_2338 center = class_2338.field_10980;
        // The scan is a square box, ±150 in x and z and -64 to 120 in y. That is 301 × 301 × 185 =
        // 16,761,185 block lookups per call.
        int radius = 150;
        for (class_2338 pos : class_2338.method_10097(
                center.method_10069(-radius, -64, -radius), 
                center.method_10069(radius, 120, radius))) {
            if (world.method_8320(pos).method_27852(TemplateMod.GIANT_METEOR_BLOCK)) {
                // Only GIANT_METEOR_BLOCK positions are changed. They become
                // class_2246.field_10124 with flag 2.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            }
        }
    }
}
