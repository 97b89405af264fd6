/*
 * Plays background music on the client, chosen by a string key that the server sends in BgmPayload
 * packets. The packet handler reads the key, then hands the work to the client thread. There,
 * "none" or "stop" silences the music, and any other key starts the matching sound unless that key
 * is already playing. The fields currentMusic and currentPlayingKey are shared state, changed only
 * by the two private helpers.
 */
package com.example;

import com.example.network.BgmPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class DragonBgmClient implements ClientModInitializer {
    /**
     * Fetched once when the class loads and reused by every play, stop and status call below.
     */
    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * Null until a track starts and again after stopMusic; only playLoopingMusic assigns a
     * non-null value.
     */
    private class_1113 currentMusic;
    /**
     * An empty string means nothing is tracked, so any real key received next counts as a change.
     */
    private String currentPlayingKey = "";

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(BgmPayload.PACKET_ID, (client, handler, buf, responseSender) -> {
            // The key is read before client.execute, so the deferred task captures only a String
            // and not the packet buffer.
            String targetKey = buf.method_19772();
            client.execute(() -> {
                // Both words act as stop commands, so neither can be used as a track key.
                if (targetKey.equals("none") || targetKey.equals("stop")) {
                    stopMusic();
                } else {
                    // 关键逻辑：只有当 Key 变了，或者当前音乐真的没在放时，才重新启动
                    if (!targetKey.equals(currentPlayingKey) || currentMusic == null || !CLIENT.method_1483().method_4877(currentMusic)) {
                        // Example: a repeated "phase1" is ignored while phase1 is still playing,
                        // but "phase1" after it has ended, or "phase2", reaches this call.
                        playLoopingMusic(targetKey);
                    }
                }
            });
        });
    }

    private void playLoopingMusic(String key) {
        // Stopping first keeps the old instance from running on untracked once currentMusic is
        // overwritten.
        stopMusic(); 
        currentPlayingKey = key;
        // The key becomes the path of an id in the template-mod namespace, so "phase3" resolves to
        // template-mod:phase3, one of the sounds TemplateMod registers.
        class_2960 soundId = new class_2960(TemplateMod.MOD_ID, key);
        // phase4 不循环，其余循环
        boolean shouldLoop = !key.equals("phase4");
        
        currentMusic = new class_1109(
            soundId, class_3419.field_15253, 1.0f, 1.0f, class_5819.method_43047(),
            shouldLoop, 0, class_1113.class_1114.field_5478,
            0.0, 0.0, 0.0, true 
        );
        CLIENT.method_1483().method_4873(currentMusic);
    }

    /**
     * Safe to call with nothing playing: the null check skips the stop call, and the key is
     * cleared either way.
     */
    private void stopMusic() {
        if (currentMusic != null) {
            CLIENT.method_1483().method_4870(currentMusic);
            currentMusic = null;
        }
        currentPlayingKey = "";
    }
}
