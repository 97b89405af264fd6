/*
 * At the start of each tickMovement, a class_1528 tagged dragon_summoned is kept at fixed
 * attribute values, fires a one-time area blast, charges its own class_1687 projectiles, gives
 * them a periodic damage aura, heals itself and has its target overridden. The two damage hooks
 * cut incoming damage to a tenth and cancel any hit whose method_5529 source is not a class_1657.
 * All three hooks return early for untagged instances. The blast flag and aura timer are
 * per-instance fields on each mixed-in entity.
 */
package com.example.mixin;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1657;
import net.minecraft.class_1687;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1528.class)
public abstract class MadWitherMixin {

    /**
     * Once set, the blast cannot fire again for this instance, even if method_6884() reads 1 on a
     * later tick.
     */
    @Unique
    private boolean explosionDone = false;

    /**
     * Counts calls to forceAggroAndStats. It reaches 20 on the twentieth call and is then reset to
     * 0.
     */
    @Unique
    private int auraDamageTimer = 0; // オーラダメージ用タイマー

    /**
     * 召喚されたウィザーを毎tick強化する。
     * - 体力・攻撃力の維持、無敵時間終了直前の爆発、スカルのチャージ化、
     *   スカル周囲へのオーラダメージ、自動回復、ターゲットの上書きを行う。
     */
    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void forceAggroAndStats(CallbackInfo ci) {
        class_1528 self = (class_1528) (Object) this;

        // 召喚されたウィザーのみを対象にする
        if (!self.method_5752().contains("dragon_summoned")) return;

        var world = self.method_37908();
        // Returns on the side where field_9236 is true. It also binds serverWorld, which every
        // entity query below needs.
        if (world.field_9236 || !(world instanceof class_3218 serverWorld)) return;

        // 能力値のカスタム上書き
        // 体力と攻撃力が意図せずリセットされないように、ここで強制的に維持する
        var healthInstance = self.method_5996(class_5134.field_23716);
        // The base value and the method_6033 refill are rewritten only when the base differs from
        // 5.0E15. So the refill runs once after something changes the base, not on every tick.
        if (healthInstance != null && healthInstance.method_6201() != 5.0E15) {
            healthInstance.method_6192(5.0E15);
            self.method_6033(5.0E15f);
        }

        var attackInstance = self.method_5996(class_5134.field_23721);
        if (attackInstance != null && attackInstance.method_6201() != 700.0) {
            attackInstance.method_6192(700.0);
        }

        // 無敵時間の最後のtickに「空間爆破」を実行
        if (self.method_6884() == 1 && !explosionDone) {
            // ウィザーの周囲に爆発（物理的なダメージとエフェクト）
            serverWorld.method_8537(self, self.method_23317(), self.method_23318(), self.method_23321(), 10.0f, false,
                    class_1937.class_7867.field_40888);

            // 周囲のLivingEntity（自身とエンダードラゴンを除く）に1000ダメージを与える
            class_238 range = new class_238(self.method_19538().method_1031(-100.0, -50.0, -100.0),
                    self.method_19538().method_1031(100.0, 50.0, 100.0));
            // The box is 200 by 100 by 200 blocks around the caster. The predicate drops only the
            // caster, and the check below drops class_1510. Every other class_1309 inside takes
            // 1000 from a source built with the caster as both arguments.
            serverWorld.method_8390(class_1309.class, range, e -> e != self).forEach(victim -> {
                if (!(victim instanceof class_1510)) {
                    victim.method_5643(serverWorld.method_48963().method_48819(self, self), 1000.0f);
                }
            });

            // Set after the damage pass, so the whole blast runs exactly once per instance.
            explosionDone = true;
        }

        // 自身が撃ったスカルの強化と、スカル周囲へのオーラ
        List<class_1687> skulls = serverWorld.method_8390(
                class_1687.class,
                self.method_5829().method_1014(128.0),
                skull -> skull.method_24921() == self
        );

        // Pre-increment means the first call reads 1, so the aura fires on the 20th call. The
        // counter advances and resets even when no skulls are found.
        boolean shouldDoAuraDamage = (++auraDamageTimer >= 20); // 1秒ごとのダメージ判定

        // Only class_1687 entities inside the caster's box grown by 128 whose method_24921() is
        // the caster reach this loop. method_7502(true) is called only when method_7503() is
        // false.
        for (class_1687 skull : skulls) {
            if (!skull.method_7503()) {
                skull.method_7502(true); // 必ずチャージ状態にする
            }

            // スカル周囲のオーラ（定期的にダメージとステータス効果を付与）
            if (shouldDoAuraDamage) {
                // The skull's own box is grown 50 in x and z and 30 in y. A victim inside the
                // boxes of several skulls is hit once per skull in the same pass.
                var auraRange = skull.method_5829().method_1009(50.0, 30.0, 50.0);
                serverWorld.method_8390(class_1309.class, auraRange, e -> !e.equals(self) && !e.equals(skull))
                        .forEach(victim -> {
                            if (!(victim instanceof class_1510)) {
                                // 300ダメージを与え、ステータス効果（2000tick、レベルII）を付与
                                victim.method_5643(serverWorld.method_48963().method_48831(), 300.0f);
                                // The effect is rebuilt on every aura pass, so a victim in range
                                // receives it again every 20 ticks.
                                victim.method_6092(new class_1293(class_1294.field_5920, 2000, 1));
                            }
                        });
            }
        }

        // The reset happens after the loop, so every skull found this tick gets the aura before
        // the count restarts.
        if (shouldDoAuraDamage) auraDamageTimer = 0;

        // 不死身特性：HPが減っていれば即座に回復
        if (self.method_6032() < self.method_6063()) {
            // The heal runs whenever method_6032() is below method_6063(). So damage that gets
            // through is undone at the start of the next tickMovement.
            self.method_6025(50000000000.0f); // ダメージを受けてもオーラが即座に治癒
        }

        // 128ブロック以内の最も近いプレイヤー（クリエイティブ除く）をターゲットに上書きし続ける
        var nearestTarget = serverWorld.method_8604(self.method_23317(), self.method_23318(), self.method_23321(), 128.0,
                p -> !p.method_7325());
        // Acts only when the nearest player passing the method_7325() filter is a class_3222 whose
        // method_31549().field_7477 is false. If no such player is within 128, the current target
        // is left unchanged, even a class_1510 one.
        if (nearestTarget instanceof class_3222 nearest && !nearest.method_31549().field_7477) {
            if (!(self.method_5968() instanceof class_1510)) {
                self.method_5980(nearest);
            } else {
                // ターゲットがエンダードラゴンならターゲットを解除する
                self.method_5980(null);
            }
        }
    }

    /**
     * dragon_summoned タグ付きの個体は受けるダメージを10%に軽減する。
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float reduceDamage(float amount, class_1282 source) {
        class_1528 self = (class_1528) (Object) this;
        if (self.method_5752().contains("dragon_summoned")) {
            // The amount is rewritten before the damage body reads it. For example, 40 becomes
            // 4.0.
            return amount * 0.1f;
        }
        return amount;
    }

    /**
     * プレイヤー以外からのダメージをすべてキャンセル（無効化）する。
     */
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void blockNonPlayerDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1528 self = (class_1528) (Object) this;

        if (!self.method_5752().contains("dragon_summoned")) return;

        // 攻撃者がプレイヤーでなければ無効化
        if (!(source.method_5529() instanceof class_1657)) {
            // Setting false and cancelling skips the rest of damage. A source whose method_5529()
            // is null also fails the instanceof test, so it is blocked too.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }
}
