/*
 * Hooks the start of class_1528's tickMovement so that any instance carrying the "dragon_summoned"
 * tag is restyled and turned into an area threat. Off the client side, it puts the entity on one
 * shared, red-formatted scoreboard team and emits red dust every other tick. Every 20 hook calls,
 * it hits nearby class_1309 entities, except itself and class_1510 instances, with damage and a
 * status effect. Entities without the tag are left untouched. The per-instance counter field is
 * the only state carried between ticks.
 */
package com.example.mixin;

import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1528.class)
public abstract class WitherBossBarMixin {
    // タイマーを保持するための専用フィールド
    @Unique
    private int customDamageTimer = 0;

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void updateWitherEffects(CallbackInfo ci) {
        // The cast through Object is how a mixin reaches its target instance, since the mixin
        // class itself does not extend class_1528.
        class_1528 self = (class_1528) (Object) this;
        Set<String> tags = self.method_5752();

        // The tag is checked on every tick, so removing it stops any further changes from the next
        // tick on.
        if (tags.contains("dragon_summoned")) {
            self.method_5665(class_2561.method_43470("§l§4破壊王ウィザー"));
            self.method_5880(true);
            self.method_5834(true);

            // --- チーム（スコアボード）による色付け処理 ---
            if (!self.method_37908().field_9236 && self.method_37908().method_8503() != null) {
                class_269 scoreboard = self.method_37908().method_8503().method_3845();
                String teamName = "RedWitherTeam";
                // The team is created only when it is absent, so every tagged entity shares this
                // one team.
                class_268 team = scoreboard.method_1153(teamName);

                if (team == null) {
                    team = scoreboard.method_1171(teamName);
                    team.method_1141(class_124.field_1061); // Red
                }

                // The entity joins only when it has no team or a differently named one, which
                // avoids re-adding it on every tick.
                if (self.method_5781() == null || !self.method_5781().method_1197().equals(teamName)) {
                    scoreboard.method_1172(self.method_5820(), team);
                }
            }
            
            // --- パーティクルおよびデバフ処理（サーバー側のみ） ---
            if (!self.method_37908().field_9236 && self.method_37908() instanceof class_3218 serverWorld) {
                // 赤いパーティクルを追加 (2ティックに1回)
                if (self.field_6012 % 2 == 0) {
                    // The colour vector (1, 0, 0) is pure red, with 1.5 as the second argument; 20
                    // particles are spread 0.7 on each axis around a point 1.5 above the entity.
                    class_2390 redDust = new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.5f);
                    serverWorld.method_14199(redDust, 
                        self.method_23317(), 
                        self.method_23318() + 1.5, 
                        self.method_23321(), 
                        20, 0.7, 0.7, 0.7, 0.1);
                }

                // 独自カウンタで20ティックごとに範囲ダメージを与える
                customDamageTimer++;
                // The counter only advances on the server path, so the sweep runs on calls 20, 40,
                // 60 and so on.
                if (customDamageTimer >= 20) {
                    // The search box is the entity's own box grown by 50, 30 and 50 along the
                    // three axes.
                    class_238 damageArea = self.method_5829().method_1009(50.0, 30.0, 50.0);
                    serverWorld.method_8390(class_1309.class, damageArea, e -> e != self)
                        .forEach(entity -> {
                            // class_1510 instances are spared; everything else in range takes 200
                            // damage and a 200-tick effect at amplifier 1.
                            if (!(entity instanceof class_1510)) {
                                // 破壊王の鼓動
                                entity.method_5643(serverWorld.method_48963().method_48831(), 200.0f);
                                // 10秒(200tick)間の衰弱2 (レベル2 = レベルII)
                                entity.method_6092(new class_1293(class_1294.field_5920, 200, 1));
                            }
                        });
                    // Resetting after the sweep makes the next one wait another 20 calls.
                    customDamageTimer = 0;
                }
            }
        }
    }
}
