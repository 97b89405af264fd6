/*
 * Turns class_1531 entities tagged giant_single_block or giant_meteor_effect into falling meteors,
 * running at the head of every class_1297 tick. Within the first five ticks each one is positioned
 * once. Meteors without roar_done3 drop from height 200 near the origin. roar_done3 meteors are
 * placed above each eligible player: this entity takes the first player, and each further player
 * gets a clone tagged meteor_child plus a meteor_lock_ tag. Each later tick emits particles,
 * steers roar_done3 meteors, and tests for ground or a player. On impact, damage is applied and
 * the entity is discarded.
 */
package com.example.mixin;

import com.example.TemplateMod;
import com.example.block.GiantMeteorBlock;

import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1531;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class MeteorImpactMixin {
    /**
     * These bind to class_1297's own members so the mixin can call them on this.
     */
    @Shadow public abstract Set<String> method_5752();
    @Shadow public abstract void method_31472();
    @Shadow public abstract double method_23317();
    @Shadow public abstract double method_23318();
    @Shadow public abstract double method_23321();
    @Shadow public abstract class_1937 method_37908();
    @Shadow public abstract class_243 method_19538();
    @Shadow public abstract class_243 method_18798();
    @Shadow public abstract void method_18799(class_243 velocity);
    /**
     * The positioning step runs only while this is below 5. An entity first seen at 5 or more
     * never gets targetLocked, and so never reaches the impact logic either.
     */
    @Shadow public int field_6012;
    /**
     * Guards the impact block so its damage and terrain work happen once per instance.
     */
    @Unique
    private boolean hasImpacted = false;

    /**
     * Set after the positioning step no matter which branch ran. Repositioning therefore happens
     * at most once.
     */
    @Unique
    private boolean targetLocked = false;
    /**
     * Filled by the first target or by a clone's meteor_lock_ tag. It stays null for meteors
     * without roar_done3, and when no player qualified, which turns off homing.
     */
    @Unique
    private UUID lockedPlayerUUID = null;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        Set<String> tags = method_5752();
        boolean isNormal = tags.contains("giant_single_block");
        boolean isEffectOnly = tags.contains("giant_meteor_effect");
        boolean isDone3 = tags.contains("roar_done3");
        boolean isMeteorChild = tags.contains("meteor_child");

        // The mixin covers every class_1297, so this type-and-tag test is the only thing that
        // keeps other entities out.
        if ((Object)this instanceof class_1531 && (isNormal || isEffectOnly)) {
            var worldRef = method_37908();
            if (worldRef.field_9236 || !(worldRef instanceof class_3218 sw)) return;

            if (!targetLocked && this.field_6012 < 5) {
                if (isDone3 && isMeteorChild) {
                    // A clone keeps the player its parent aimed it at, handed on in its lock tag.
                    for (String tag : tags) if (tag.startsWith("meteor_lock_")) lockedPlayerUUID = UUID.fromString(tag.substring("meteor_lock_".length()));
                } else if (isDone3) {
                    // 原点から水平距離300ブロック以内の全プレイヤー（観戦・クリエイティブ除く）にロックオン
                    var targets = sw.method_18766(p -> !p.method_7325() && !p.method_7337() && p.method_5649(0.0, p.method_23318(), 0.0) <= 90000.0);
                    // With no eligible player nothing is moved. targetLocked is still set, so the
                    // meteor falls from wherever it already is, without homing.
                    if (!targets.isEmpty()) {
                        for (int i = 0; i < targets.size(); i++) {
                            class_3222 target = targets.get(i);
                            class_2338 groundPos = target.method_24515();
                            while (groundPos.method_10264() > sw.method_31607() && sw.method_8320(groundPos).method_26215()) groundPos = groundPos.method_10074();
                            // Example: a player standing at y 64 on a solid block at 63. groundPos
                            // walks from 64 down to 63, where method_26215() fails, so
                            // targetImpactY is 64.0 and the meteor starts at 184.0. If the walk
                            // stops at method_31607() while the test still passes, the player's
                            // own Y is used instead.
                            double targetImpactY = sw.method_8320(groundPos).method_26215() ? target.method_23318() : groundPos.method_10264() + 1.0;

                            // The first player in the list gets this entity, so no clone is spent
                            // on them.
                            if (i == 0) {
                                // 1人目はこの個体(this)を割り当て
                                ((class_1297)(Object)this).method_20620(target.method_23317(), targetImpactY + 120.0, target.method_23321());
                                this.lockedPlayerUUID = target.method_5667();
                                // The starting velocity is (0, -5, 0). The homing step below adds
                                // to it on every tick.
                                method_18799(new class_243(0.0, -5.0, 0.0));
                            } else {
                                // 2人目以降はクローンを生成
                                // 分身がさらに分身を出さないように 'meteor_child' タグでガード
                                if (!isMeteorChild) {
                                    class_1531 clone = class_1299.field_6131.method_5883(sw);
                                    if (clone != null) {
                                        // Copies the parent's state, including its tags and
                                        // position. The UUID, tag and position lines that follow
                                        // overwrite what must differ.
                                        clone.method_5878((class_1297)(Object)this);
                                        // copyFrom also took the parent's UUID, which the world
                                        // refuses while the parent lives.
                                        clone.method_5826(UUID.randomUUID());
                                        // Inheriting roar_done3 and the meteor tag sends the clone
                                        // through the same tick path. Adding meteor_child routes
                                        // it to the lock-tag branch, which never spawns clones.
                                        clone.method_5752().addAll(tags); // 元のタグをそのまま継承
                                        clone.method_5752().add("meteor_child"); // 再発防止用タグ
                                        // Holds the target's UUID in UUID.toString form. The lock
                                        // branch reads it back with UUID.fromString after
                                        // stripping the meteor_lock_ prefix.
                                        clone.method_5752().add("meteor_lock_" + target.method_5667());
                                        clone.method_20620(target.method_23317(), targetImpactY + 120.0, target.method_23321());
                                        clone.method_18799(new class_243(0.0, -5.0, 0.0));
                                        // The clone is already positioned and moving when added.
                                        // On its own first tick it only reads its lock tag.
                                        sw.method_8649(clone);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 原点付近のランダムな位置の高度200から降下
                    if (!isMeteorChild) {
                        // The random value is scaled by 100 and shifted by -50. For example, 0.73
                        // gives 23.0, so x and z stay within 50 of the origin.
                        double randX = sw.field_9229.method_43058() * 100.0 - 50.0;
                        double randZ = sw.field_9229.method_43058() * 100.0 - 50.0;
                        double spawnY = 200.0;
                        ((class_1297)(Object)this).method_20620(randX, spawnY, randZ);
                        // This drop is half the roar_done3 speed and never homes, because
                        // lockedPlayerUUID stays null. meteor_child meteors without roar_done3
                        // skip this branch and keep their position.
                        method_18799(new class_243(0.0, -2.5, 0.0));
                    }
                }
                // Reached after any of the three branches. Ticks after this one go straight to the
                // flight logic.
                this.targetLocked = true;
            }

            if (!hasImpacted && targetLocked) {
                // done3では微追尾処理
                if (isDone3 && lockedPlayerUUID != null) {
                    // If the UUID no longer resolves to a class_3222, or method_31481() is true,
                    // the current velocity is kept unchanged.
                    var entity = sw.method_18470(lockedPlayerUUID);
                    if (entity instanceof class_3222 target && !target.method_31481()) {
                        class_243 targetMidPos = target.method_19538().method_1031(0.0, 1.0, 0.0);
                        class_243 currentPos = method_19538();
                        // Adds 0.8 toward a point one block above the player's feet on every tick,
                        // with no cap. Example: a player straight below turns (0, -5, 0) into (0,
                        // -5.8, 0) after one tick.
                        class_243 acceleration = targetMidPos.method_1020(currentPos).method_1029().method_1021(0.8);
                        method_18799(method_18798().method_1019(acceleration));
                    }
                }

                // --- エフェクト ---
                sw.method_14199(class_2398.field_11240, method_23317(), method_23318(), method_23321(), 25, 0.4, 0.4, 0.4, 0.1);
                if (isDone3) {
                    sw.method_14199(class_2398.field_22246, method_23317(), method_23318(), method_23321(), 15, 0.3, 0.3, 0.3, 0.1);

                    // 高速時のみ軌跡パーティクルを追加
                    if (method_18798().method_1033() > 8.0) {
                        sw.method_14199(class_2398.field_17909, method_23317(), method_23318(), method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }

                // Tests only the block 0.1 below the current position. Any state failing
                // method_26215() counts as ground.
                boolean hitGround = !worldRef.method_8320(class_2338.method_49637(method_23317(), method_23318() - 0.1, method_23321())).method_26215();
                boolean hitPlayer = false;
                if (isDone3) {
                    // 隕石本体の周囲2.5以内にプレイヤーがいれば着弾とみなす
                    var detectBox = ((class_1297)(Object)this).method_5829().method_1014(2.5);
                    // Any class_3222 inside the box triggers impact, not just the locked player.
                    hitPlayer = !worldRef.method_8390(class_3222.class, detectBox, p -> true).isEmpty();
                }

                // Either test ends the flight on this tick.
                if (hitGround || hitPlayer) {
                    hasImpacted = true;
                    class_2338 impactPos = class_2338.method_49637(method_23317(), method_23318(), method_23321());

                    // スコアボードまたはタグから追加ダメージを取得
                    float extraAtk = 0;
                    var scoreboard = sw.method_14170();
                    var objective = scoreboard.method_1170("MeteorScore");
                    if (objective != null) {
                        // When the objective exists, the Global entry's value replaces any tag
                        // value, even for meteors without roar_done3.
                        extraAtk = scoreboard.method_1180("Global", objective).method_1126();
                    } else if (!isDone3) {
                        // 最初に見つかった meteor_atk_ タグのみを使う
                        for (String tag : tags) {
                            if (tag.startsWith("meteor_atk_")) {
                                // Example: a tag meteor_atk_250 gives 250. An unparsable suffix
                                // leaves 0, and the break means only the first matching tag in the
                                // set's iteration order is tried.
                                try { extraAtk = Float.parseFloat(tag.substring("meteor_atk_".length())); } catch (NumberFormatException e) {}
                                break;
                            }
                        }
                    }

                    // Examples: a meteor without roar_done3 carrying meteor_atk_250 deals 1250. A
                    // roar_done3 meteor with a Global score of 50 deals 150.
                    float baseAtk = isDone3 ? 100f : 1000f;
                    float finalDamage = baseAtk + extraAtk;

                    if (isDone3) {
                        // The roar_done3 path builds no terrain. It discards itself and returns
                        // before the structure code.
                        executeMeteorImpact(sw, method_19538(), impactPos, finalDamage, true);
                        method_31472();
                        return;
                    }

                    // 地形の生成
                    if (isNormal) {
                        // Old meteor blocks in the 31-block cube are cleared first, then the
                        // platform is laid at the impact Y. The structure starts one block higher,
                        // so it sits on top of the platform.
                        clearOldMeteor(sw, impactPos);
                        fillMeteorPlatform(sw, impactPos);
                        fillMeteorStructure(sw, impactPos.method_10084());
                    }

                    // エフェクトと被害
                    executeMeteorImpact(sw, method_19538(), impactPos, finalDamage, false);
                    method_31472();
                }
            }
        }
    }

    /**
     * Spawns a class_1538 at pos, lights fire in a disk around groundPos, and plays a sound. It
     * then hits every class_1309 other than class_1510 in a wide box with finalDamage and calls
     * method_20803(400) on each.
     */
    @Unique
    private void executeMeteorImpact(class_3218 world, class_243 pos, class_2338 groundPos, float finalDamage, boolean isDone3) {
        // 落雷を発生
        class_1538 lightning = class_1299.field_6112.method_5883(world);
        if (lightning != null) {
            lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
            world.method_8649(lightning);
        }

        // 周囲の地面に火を付ける
        int fireRadius = isDone3 ? 20 : 100;
        // The box covers two layers, groundPos Y and Y+1, trimmed to a disk by squared distance.
        // For example, a radius of 20 allows a squared distance up to 400. Fire goes only where
        // method_22347 holds and the block below passes method_26225.
        class_2338.method_10097(groundPos.method_10069(-fireRadius, 0, -fireRadius), groundPos.method_10069(fireRadius, 1, fireRadius))
            .forEach(p -> {
                if (p.method_10262(groundPos) <= fireRadius * fireRadius) {
                    if (world.method_22347(p) && world.method_8320(p.method_10074()).method_26225()) {
                        world.method_8652(p, class_2246.field_10036.method_9564(), 3);
                    }
                }
            });

        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152, class_3419.field_15251, 15.0f, 0.5f);

        double range = isDone3 ? 500.0 : 100.0;
        // The box spans range in x and z, but only 10 below and 20 above pos. With roar_done3 it
        // covers 1000 by 30 by 1000 blocks.
        var impactBox = new class_238(pos.field_1352 - range, pos.field_1351 - 10, pos.field_1350 - range, pos.field_1352 + range, pos.field_1351 + 20, pos.field_1350 + range);
        world.method_8335(null, impactBox).forEach(e -> {
            if (e instanceof class_1309 le && !(le instanceof class_1510)) {
                le.method_5643(world.method_48963().method_48830(), finalDamage);
                le.method_20803(400);
            }
        });
    }

    @Unique
    private void fillMeteorPlatform(class_3218 world, class_2338 base) {
        // The squared-distance test keeps cells with x² + z² up to 25, which is 81 positions on
        // the base layer.
        int radius = 5; // 半径5の円形の足場
        class_2338.method_10097(base.method_10069(-radius, 0, -radius), base.method_10069(radius, 0, radius))
            .forEach(p -> {
                if (p.method_10262(base) <= radius * radius) {
                    executeSetBlock(world, p);
                }
            });
    }

    @Unique
    private void fillMeteorStructure(class_3218 world, class_2338 base) {
        // The box runs from -2 to +1 in x and z and 0 to 4 in y, 80 positions in all, so it is
        // offset from base rather than centred on it.
        class_2338.method_10097(base.method_10069(-2, 0, -2), base.method_10069(1, 4, 1))
            .forEach(p -> executeSetBlock(world, p));
    }

    @Unique
    private void clearOldMeteor(class_3218 world, class_2338 center) {
        // Scans a 31 by 31 by 31 cube, 29,791 positions, replacing only GIANT_METEOR_BLOCK states.
        class_2338.method_10097(center.method_10069(-15, -15, -15), center.method_10069(15, 15, 15))
            .forEach(p -> {
                if (world.method_8320(p).method_27852(TemplateMod.GIANT_METEOR_BLOCK)) {
                    world.method_8652(p, class_2246.field_10124.method_9564(), 2);
                }
            });
    }

    @Unique
    private void executeSetBlock(class_3218 world, class_2338 p) {
        // Positions holding class_2246.field_9987 are kept. Any other block, including solid
        // ground, is overwritten with the NATURAL variant.
        if (!world.method_8320(p).method_27852(class_2246.field_9987)) {
            world.method_8652(p, TemplateMod.GIANT_METEOR_BLOCK.method_9564().method_11657(GiantMeteorBlock.NATURAL, true), 3);
        }
    }
}
