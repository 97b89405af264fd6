/*
 * Carries one phase key string; PACKET_ID names its channel as template-mod:bgm_packet.
 */
package com.example.network;

import net.minecraft.class_2960;

public class BgmPayload {
    public static final class_2960 PACKET_ID = new class_2960("template-mod", "bgm_packet");
    private final String phaseKey;

    public BgmPayload(String phaseKey) {
        this.phaseKey = phaseKey;
    }

    public String getPhaseKey() { return phaseKey; }
}
