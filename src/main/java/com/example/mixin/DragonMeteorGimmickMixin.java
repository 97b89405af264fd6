/*
 * Adds a meteor attack to each tickMovement of class_1510, driven by the entity's string tags.
 * After "roar_done1", every tick where method_8510 is a multiple of 1200 runs a draw that may fire
 * one meteor cluster. "roar_start2" fires one without a draw. "meteor_fired" blocks further shots
 * until both stage tags are gone, and then it is cleared again. A target is picked from
 * method_18456, and the cluster is spawned through TemplateMod.spawnMeteorCluster.
 */
package com.example.mixin;

import com.example.TemplateMod;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1510;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class DragonMeteorGimmickMixin {

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void onDragonTick(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        if (dragon.method_37908().method_8608())
            return;

        class_3218 world = (class_3218) dragon.method_37908();
        Set<String> tags = dragon.method_5752();
        boolean hasDone1 = tags.contains("roar_done1");
        boolean hasStart2 = tags.contains("roar_start2");
        boolean meteorFired = tags.contains("meteor_fired");
        boolean lotteryDone = tags.contains("lottery_done");

        // [roar_done1 이후 추첨]
        if (hasDone1 && !meteorFired && world.method_8510() % 1200 == 0) {
            // The shot fires when roll is below threshold. For example, threshold 35 with roll 12
            // fires, while roll 60 does not and only marks the draw as done.
            int threshold = 20 + world.method_8409().method_43048(21);
            int roll = world.method_8409().method_43048(100);
            if (roll < threshold) {
                spawnMeteorOnPlayer(world);
                tags.add("meteor_fired");
            }
            // "lottery_done" is added even when the roll fails. Because lotteryDone was read at
            // the top, the tag is only removed on a later tick whose counter is not a multiple of
            // 1200.
            tags.add("lottery_done");
        }

        // 추첨 틱이 아니면 lottery_done 제거
        if (world.method_8510() % 1200 != 0 && lotteryDone) {
            tags.remove("lottery_done");
        }

        // [roar_start2는 100% 발사]
        if (hasStart2 && !meteorFired) {
            spawnMeteorOnPlayer(world);
            tags.add("meteor_fired");
        }

        // Once neither stage tag is present, both flags are dropped so that a later fight can draw
        // and fire again.
        if (!hasDone1 && !hasStart2) {
            if (meteorFired) tags.remove("meteor_fired");
            if (lotteryDone) tags.remove("lottery_done");
        }
    }

    @Unique
    private void spawnMeteorOnPlayer(class_3218 world) {
        List<class_3222> players = world.method_18456();
        if (!players.isEmpty()) {
            // The isEmpty check keeps the size passed to method_43048 above zero.
            class_3222 target = players.get(world.method_8409().method_43048(players.size()));
            class_2338 spawnPos = target.method_24515().method_10069(0, 60, 0); // 하늘 60칸 위
            TemplateMod.spawnMeteorCluster(world, spawnPos);
        }
    }
}
