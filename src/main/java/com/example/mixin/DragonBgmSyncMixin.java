/*
 * On each tickMovement of a class_1510, picks a phase name from the entity's tags and sends it in
 * a buffer under BgmPayload.PACKET_ID to every player in its world. Sends happen at once when the
 * phase changes and otherwise after a countdown. The two added per-instance fields share this
 * state across calls: lastSentBgm holds the last chosen phase and syncCooldown counts down between
 * sends.
 */
package com.example.mixin;

import com.example.network.BgmPayload;

import java.util.Collection;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1510;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_1510.class, priority = 0)
public abstract class DragonBgmSyncMixin {
    @Unique
    private String lastSentBgm = "";
    @Unique
    private int syncCooldown = 0;

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void handleBgmSync(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        // Returns early when method_8608() is true; the class_3218 cast below depends on this.
        if (dragon.method_37908().method_8608()) return;
        class_3218 world = (class_3218) dragon.method_37908();
        
        Collection<String> tags = dragon.method_5752();
        String currentTargetBgm = "phase1";

        // Tag order sets precedence: end beats roar_done3, which beats roar_done1, and no tag
        // means phase1; e.g. an entity with both roar_done1 and roar_done3 gets phase3.
        if (tags.contains("end")) {
            currentTargetBgm = "phase4";
        } else if (tags.contains("roar_done3")) {
            currentTargetBgm = "phase3";
        } else if (tags.contains("roar_done1")) {
            currentTargetBgm = "phase2";
        }

        // 曲が変わった時だけログを出す（1秒20回のログを防ぐ）
        if (!currentTargetBgm.equals(lastSentBgm)) {
            System.out.println("[BGM DEBUG] State Changed to: " + currentTargetBgm);
            // Zeroing the countdown makes the send below happen in this same call.
            syncCooldown = 0; 
            lastSentBgm = currentTargetBgm;
        }

        if (syncCooldown <= 0) {
            // After a send the counter is decremented from 20 to 0 over the next 20 calls, so
            // without a phase change a send happens every 21st call.
            syncCooldown = 20; // 約1秒ごとに再送
            for (class_3222 player : world.method_18456()) {
                double distSq = player.method_5649(dragon.method_23317(), dragon.method_23318(), dragon.method_23321());
                
                // A fresh buffer is built for each player because its contents can differ per
                // player.
                class_2540 buf = PacketByteBufs.create();
                // phase4 is sent to everyone regardless of distance; otherwise players whose
                // method_5649 value exceeds 250000 get stop instead of the phase.
                if ("phase4".equals(currentTargetBgm)) {
                    buf.method_10814("phase4");
                } else if (distSq > 250000) {
                    buf.method_10814("stop");
                } else {
                    buf.method_10814(currentTargetBgm);
                }
                ServerPlayNetworking.send(player, BgmPayload.PACKET_ID, buf);
            }
        } else {
            syncCooldown--;
        }
    }

    @Unique
    private void sendStopPacket(class_3218 world) {
        class_2540 stopBuf = PacketByteBufs.create();
        stopBuf.method_10814("stop");
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, BgmPayload.PACKET_ID, stopBuf);
        }
    }
}
