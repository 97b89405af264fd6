/*
 * Server tests in the End for the dragon's scripted fight. Tags on the dragon select the stage,
 * and the roar_timer and MeteorScore scores track its timed parts. Each test spawns dragons,
 * players and high-health zombies, places blocks, ticks the server, then checks positions, health,
 * tags, phase, scores and which blocks survive.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.block.GiantMeteorBlock;
import java.util.List;
import java.util.Set;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class DragonFinaleTest {
    final MinecraftServer s = TestGame.server();
    final class_3218 w = s.method_3847(class_1937.field_25181);
    final class_2680 rock = class_2246.field_23869.method_9564(), bed = class_2246.field_9987.method_9564(),
            meteor = TemplateMod.GIANT_METEOR_BLOCK.method_9564().method_11657(GiantMeteorBlock.NATURAL, true);
    /**
     * Centre point that cleanup and leash resets move the dragon back to.
     */
    final class_243 mid = new class_243(0, 70, 0);

    class_3222 pl(double x, boolean creative) {
        var q = TestGame.player(s, class_1937.field_25181, x, 64, 0);
        if (creative) q.setGameMode("creative");
        return q;
    }
    class_1510 d(double x, double y, String... tags) {
        var d = add(class_1299.ENDER_DRAGON, x, y, 0);
        d.method_5752().addAll(List.of(tags));
        return d;
    }
    <T extends class_1297> T add(class_1299<T> type, double x, double y, double z) {
        T e = type.method_5883(w);
        e.method_5808(x, y, z, 0, 0);
        w.method_8649(e);
        return e;
    }
    class_1642 zombie(double x, double y) {
        var z = add(class_1299.ZOMBIE, x, y, 0);
        // 1000 health makes losses easy to read, for example 950 after the 50-point hit in
        // combatAI.
        z.method_5996(class_5134.field_23716).method_6192(1000);
        z.method_6033(1000);
        return z;
    }
    void set(int x, int y, int z, class_2680 b) { w.method_8501(new class_2338(x, y, z), b); }
    boolean air(int x, int y, int z) { return w.method_22347(new class_2338(x, y, z)); }
    void t(int n) { TestGame.tick(s, n); }
    /**
     * Reads holder's score on objective obj; a dragon's score holder is its method_5820 string.
     */
    int score(String holder, String obj) { return w.method_14170().method_1180(holder, w.method_14170().method_1165(obj)).method_1126(); }
    class_1527<?> ph(class_1510 d) { return d.method_6831().method_6864().method_6849(); }

    @Test void drop() {
        var q = pl(10, false);
        set(0, 180, 0, bed);
        class_1642 hid = zombie(30, 64), open = zombie(-20, 64);
        for (int x = 26; x <= 28; x++) for (int z = -1; z <= 1; z++) set(x, 75, z, meteor);
        var item = add(class_1299.ITEM, 5, 64, 0);
        // These tags put the dragon in the second roar with a meteor already fired, 198 blocks up.
        var d = d(0, 198, "first", "roar_start1", "phase2_active", "roar_done1", "roar_start2", "meteor_fired");
        var g = d.method_5752();
        String id = d.method_5820();
        t(1);
        // The dragon rises by 0.5 on the first tick and sits at (0, 200, 0) once the roar ends.
        assertEquals(198.5, d.method_23318());
        t(1);
        // roar_timer starts at 60 on the second tick and counts down one per tick, reaching 30
        // after 30 more ticks; roar_done2 then needs 30 + 1 + 38 = 69 further ticks.
        assertEquals(60, score(id, "roar_timer"));
        t(30);
        assertEquals(30, score(id, "roar_timer"));
        int n = 0;
        for (; !g.contains("roar_done2"); n++) t(1);
        assertEquals(30 + 1 + 38, n);
        t(1);
        assertEquals(new class_243(0, 200, 0), d.method_19538());
        // After the blast the zombie in the open is gone and the player is dead and burning, while
        // the zombie behind the 3x3 wall of natural meteor blocks at x 26 to 28 survives, as does
        // the item.
        assertTrue(open.method_31481() && q.method_29504() && q.getFireTicks() > 0 && hid.method_5805() && item.method_5805());
        var v = q.method_18798();
        // The player is thrown 50 horizontally, mostly along positive x, and 10 upward.
        assertEquals(50, Math.hypot(v.field_1352, v.field_1350), 1e-9);
        assertTrue(v.field_1351 == 10 && v.field_1352 > 49);
        t(199);
        assertFalse(g.contains("roar_done3"));
        t(1);
        // roar_done3 and roar_done4 arrive exactly 200 ticks later, with roar_timer back at 0.
        assertTrue(g.containsAll(List.of("roar_done3", "roar_done4")) && ph(d) == class_1527.field_7077 && score(id, "roar_timer") == 0);
        // Exactly ten class_2668 packets reach the player across the whole sequence.
        assertEquals(10, q.field_13987.packets.stream().filter(k -> k instanceof class_2668).count());
    }

    @Test void combatAI() {
        class_3222 a = pl(30, false), b = pl(-30, false);
        // a hits a zombie first; after one tick the dragon names a as its target to both players.
        zombie(0, 100).method_5643(w.method_48963().method_48802(a), 5);
        var d = d(0, 80, "first");
        set(3, 81, 0, rock);
        set(-3, 81, 0, bed);
        var z = zombie(9, 80);
        t(1);
        var msg = List.of(class_2561.method_43470("ドラゴンが狙いを定めた: " + a.method_5820()).method_27692(class_124.field_1061));
        // Of the two blocks beside the dragon, the rock at x 3 breaks and the one at x -3 stays,
        // and the zombie at x 9 loses 50.
        assertTrue(msg.equals(a.getMessages()) && msg.equals(b.getMessages()) && air(3, 81, 0) && !air(-3, 81, 0));
        assertEquals(950, z.method_6032());
        var v = d.method_18798();
        assertTrue(ph(d) == class_1527.field_7078 ? v.field_1352 > 0 : ph(d) == class_1527.field_7076 && v.field_1351 > 0);
        var f = d(0, 150, "first", "roar_done3");
        t(20);
        // With roar_done3, the second dragon reaches MeteorScore 10 within 20 ticks and a
        // giant_meteor_effect entity appears.
        assertTrue(ph(f) == class_1527.field_7078 && score("Global", "MeteorScore") == 10);
        assertTrue(w.getEntities().stream().anyMatch(e -> e.method_5752().contains("giant_meteor_effect")));
    }

    @Test void bossBar() {
        pl(0, true);
        var d = d(0, 64, "first");
        var g = d.method_5752();
        var z = zombie(10, 64);
        String name = "終焉龍エンダードラゴン", red = "§l§4§kAAAAAAAAAAAAAAAAAAAA";
        // The zombie loses nothing in the first stage, 200 in the 20 ticks after roar_done1 (1000
        // to 800) and 220 after roar_done3 (800 to 580); the end tag keeps the last bar and does
        // no further damage.
        t(20);
        check(d, "§l§6" + name, class_1259.class_1260.field_5782, false, false, class_124.field_1065, 1000, z);
        g.add("roar_done1");
        t(20);
        check(d, "§l§5" + name, class_1259.class_1260.field_5783, true, false, class_124.field_1064, 800, z);
        g.add("roar_done3");
        t(20);
        check(d, red, class_1259.class_1260.field_5784, true, true, class_124.field_1061, 580, z);
        g.remove("roar_done3");
        g.add("end");
        t(20);
        check(d, red, class_1259.class_1260.field_5784, true, true, class_124.field_1061, 580, z);
    }

    void check(class_1510 d, String name, class_1259.class_1260 c, boolean sky, boolean fog, class_124 team, float hp, class_1642 z) {
        var bar = w.method_29198().getBossBar();
        var tm = (class_268) d.method_5781();
        // All nine values go into one list so a failure shows every mismatch at once; the team
        // name is drg_ followed by the formatting name.
        assertEquals(List.of(name, c, true, sky, fog, true, "drg_" + team.method_537(), team, hp), List.of(bar.getName().getString(),
                bar.getColor(), bar.hasDragonMusic(), bar.shouldDarkenSky(), bar.shouldThickenFog(), d.isGlowing(), tm.method_1197(), tm.getColor(), z.method_6032()));
    }

    @Test void watcher() {
        var q = pl(400, true);
        var d = d(50, 120, "first", "roar_start1");
        d.method_6033(5);
        // A dragon at 5 health, 50 out from the centre, with far entities and two meteor blocks
        // around it, is reset in one tick: moved to mid, healed to max, its tags replaced by
        // cleanup_complete and its phase set to field_7069.
        d.method_6831().method_6863(class_1527.field_7076);
        List<class_1297> gone = List.of(add(class_1299.ITEM, 900, 64, 0), add(class_1299.EXPERIENCE_ORB, 0, 64, -900),
                add(class_1299.field_6131, -900, 64, 0), add(class_1299.field_6119, 0, 64, 900));
        gone.get(2).method_5780("giant_meteor_effect");
        gone.get(3).method_5780("dragon_summoned");
        var plain = add(class_1299.field_6119, 0, 64, 500);
        set(100, 64, 0, meteor);
        set(200, 64, 0, meteor);
        t(1);
        assertEquals(List.of(mid, d.method_6063(), Set.of("cleanup_complete"), class_1527.field_7069),
                List.of(d.method_19538(), d.method_6032(), d.method_5752(), ph(d)));
        // The far item, the orb and the two tagged entities are removed and the meteor at x 100 is
        // cleared, while the untagged field_6119 and the meteor at x 200 stay.
        assertTrue(gone.stream().allMatch(class_1297::method_31481) && plain.method_5805() && air(100, 64, 0) && !air(200, 64, 0));
        q.method_5808(10, 64, 0, 0, 0);
        d.method_5808(400, 70, 0, 0, 0);
        // With roar_done3 the reset keeps that tag, adds done3_cleanup_done instead of
        // cleanup_complete, and clears the meteor at x 100 again.
        d.method_5780("roar_done3");
        set(100, 64, 0, meteor);
        t(1);
        assertEquals(mid, d.method_19538());
        assertTrue(d.method_5752().containsAll(List.of("roar_done3", "done3_cleanup_done")) && !d.method_5752().contains("cleanup_complete") && air(100, 64, 0));
    }

    @Test void cleanupOnce() {
        pl(400, true);
        var d = d(0, 70);
        t(1);
        // cleanup_complete is present once first is set, and the meteor placed after the first
        // tick survives.
        d.method_5780("first");
        set(100, 64, 0, meteor);
        t(1);
        assertEquals(Set.of("first", "cleanup_complete"), d.method_5752());
        assertFalse(air(100, 64, 0));
    }

    @Test void leashReset() {
        pl(10, false);
        var d = d(0, 70, "first", "roar_start1", "roar_done1");
        t(1);
        // Pulled out to x 400 at 5 health, the dragon is reset on the next tick: back at mid, full
        // health, all tags cleared and MeteorScore at 0; a new roar_done1 then starts start_timer1
        // again.
        d.method_5808(400, 70, 0, 0, 0);
        d.method_18799(class_243.field_1353);
        d.method_6033(5);
        t(1);
        assertEquals(List.of(mid, d.method_6063(), Set.of(), class_1527.field_7069, 0),
                List.of(d.method_19538(), d.method_6032(), d.method_5752(), ph(d), score("Global", "MeteorScore")));
        t(1);
        d.method_5780("roar_done1");
        t(1);
        assertTrue(d.method_5752().contains("start_timer1"));
    }

    @Test void roarPause() {
        pl(30, false);
        // During the first roar, and during the second roar once a meteor is fired, neither dragon
        // breaks its rock and the zombie stays at 1000.
        d(0, 80, "first", "roar_start1");
        d(0, 80, "first", "roar_done1", "roar_start2", "meteor_fired").method_5808(0, 80, 100, 0, 0);
        set(3, 81, 0, rock);
        set(3, 81, 100, rock);
        var z = zombie(9, 80);
        t(1);
        assertFalse(air(3, 81, 0) || air(3, 81, 100));
        assertEquals(1000, z.method_6032());
    }

    @Test void idleWithoutPlayers() {
        pl(0, true);
        // With only a creative player near and a survival player at x 350, the dragon stays in
        // field_7069 and does not move, break blocks or announce a target.
        var far = pl(350, false);
        var d = d(0, 80, "first");
        set(3, 81, 0, rock);
        t(1);
        assertTrue(!air(3, 81, 0) && far.getMessages().isEmpty() && ph(d) == class_1527.field_7069);
        assertEquals(class_243.field_1353, d.method_18798());
    }
}
