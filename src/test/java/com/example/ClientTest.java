/*
 * Client-side tests of the fight music and fog. fight spawns a dragon and a creative client player
 * in the End, step ticks server and client together, and playing keeps only sounds in the mod's
 * namespace. Tags put on the dragon choose the track, and reset sends stop after each test so that
 * one test's music does not carry into the next.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.network.BgmPayload;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    MinecraftServer s = TestGame.server();
    class_310 c = class_310.method_1551();
    class_3222 p;
    class_1510 d;

    /** A creative player (out of the dragon AI's reach) as the client's player, and a dragon, both in the End. */
    void fight(double x) {
        p = TestGame.player(s, class_1937.field_25181, x, 64, 0);
        p.setGameMode("creative");
        c.setPlayer(p);
        d = new class_1510(class_1299.ENDER_DRAGON, s.method_3847(class_1937.field_25181));
        d.method_5808(0, 80, 0, 0, 0);
        s.method_3847(class_1937.field_25181).method_8649(d);
    }

    List<class_1113> playing() {
        // Filtering by namespace keeps vanilla sounds out of every assertion.
        return c.method_1483().getPlaying().stream().filter(m -> m.getId().getNamespace().equals(TemplateMod.MOD_ID)).toList();
    }

    /** n server+client ticks; the ids of the mod's sounds now playing. */
    List<String> step(int n) {
        for (int i = 0; i < n; i++) { s.tick(); c.tick(); }
        return playing().stream().map(m -> m.getId().getPath()).toList();
    }

    /**
     * The payload body is the key, written as a single string.
     */
    static class_2540 buf(String key) { return new class_2540().method_10814(key); }

    @AfterEach
    void reset() {
        // Feeds stop straight into the client receiver with no server involved, then ticks so it
        // takes effect before the player is cleared.
        ClientPlayNetworking.receive(BgmPayload.PACKET_ID, buf("stop"));
        c.tick();
        c.setPlayer(null);
    }

    @Test
    void musicFollowsPhase() {
        fight(10);
        assertEquals(List.of("phase1"), step(1));
        // phase1 and phase3 loop; phase4 in farStopsButPhase4ToAllOnce does not.
        assertTrue(playing().get(0).isRepeatable());
        d.method_5780("roar_done1");
        assertEquals(List.of("phase2"), step(1));
        d.method_5780("roar_done3");
        assertEquals(List.of("phase3"), step(1));
        assertTrue(playing().get(0).isRepeatable());
    }

    @Test
    void repeatedKeyNoRestart() {
        fight(10);
        step(1);
        class_1113 first = playing().get(0);
        // The started count shows whether resending the same key over the next 21 ticks started a
        // new instance, which it must not; once the track is stopped by hand, the next resend
        // within 21 ticks starts a fresh one.
        int started = c.method_1483().getStarted().size();
        step(21);
        assertEquals(List.of(first), playing());
        assertEquals(started, c.method_1483().getStarted().size());
        c.method_1483().method_4870(first);
        assertEquals(List.of("phase1"), step(21));
        assertNotSame(first, playing().get(0));
    }

    @Test
    void farStopsButPhase4ToAllOnce() {
        fight(10);
        assertEquals(List.of("phase1"), step(1));
        // At x 600 the player is out of range and the music stops, but the end tag still sends
        // phase4 to them once, and it finishes after PLAY_TICKS client ticks.
        p.method_5814(600, 64, 0);
        assertEquals(List.of(), step(21));
        d.method_5780("end");
        assertEquals(List.of("phase4"), step(1));
        assertFalse(playing().get(0).isRepeatable());
        for (int i = 0; i < class_1144.PLAY_TICKS; i++) c.tick();
        assertEquals(List.of(), playing());
    }

    @Test
    void unknownIdNotPlayed() {
        fight(10);
        step(1);
        int started = c.method_1483().getStarted().size();
        // An unknown key stops the current track and starts nothing, so the started count is
        // unchanged.
        ServerPlayNetworking.send(p, BgmPayload.PACKET_ID, buf("phase9"));
        c.tick();
        assertEquals(List.of(), playing());
        assertEquals(started, c.method_1483().getStarted().size());
    }

    @Test
    void fogOnlyWithoutUltraLow() {
        // CONFIG is shared static state, so its old value is restored in finally. The -1 sentinels
        // and the unchanged application count show that ultra-low mode skips fog entirely;
        // otherwise each client tick applies fog from 0.75 of the view distance to the full
        // distance, for example 9 to 12 at a distance of 12.
        boolean old = TemplateMod.CONFIG.isUltraLowMode;
        try {
            TemplateMod.CONFIG.isUltraLowMode = true;
            class_758.fogStart = class_758.fogEnd = -1;
            int n = class_758.fogApplications;
            c.tick();
            assertEquals(-1, class_758.fogStart);
            assertEquals(-1, class_758.fogEnd);
            assertEquals(n, class_758.fogApplications);
            TemplateMod.CONFIG.isUltraLowMode = false;
            c.tick();
            assertEquals(c.viewDistance * 0.75f, class_758.fogStart);
            assertEquals(c.viewDistance, class_758.fogEnd);
            assertEquals(n + 1, class_758.fogApplications);
        } finally {
            TemplateMod.CONFIG.isUltraLowMode = old;
        }
    }
}
