/*
 * Server tests in the End for the dragon's stats and damage rules, its health-driven tag stages
 * and timers, the first-roar ritual and the withers it summons. A creative player at z 200 is the
 * attacker in hit, and w.effects records sounds and explosions so the tests can count them.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class DragonTest {
    final MinecraftServer s = TestGame.server();
    final class_3218 w = s.method_3847(class_1937.field_25181);
    final class_8109 src = w.method_48963();
    final class_3222 p = TestGame.player(s, class_1937.field_25181, 0, 64, 200);
    { p.setGameMode("creative"); }

    class_1510 d(double x, String... tags) {
        var d = add(class_1299.ENDER_DRAGON, x, 70);
        d.method_5752().addAll(List.of(tags));
        return d;
    }
    <T extends class_1297> T add(class_1299<T> type, double x, double y) {
        T e = type.method_5883(w);
        e.method_5808(x, y, 0, 0, 0);
        w.method_8649(e);
        return e;
    }
    boolean hit(class_1297 e, float a) { return e.method_5643(src.method_48802(p), a); }
    void t(int n) { TestGame.tick(s, n); }
    <T> List<T> all(Class<T> c) { return w.getEntities().stream().filter(c::isInstance).map(c::cast).toList(); }
    long blasts() { return w.effects.stream().filter(e -> e.kind().equals("explosion")).count(); }
    class_1527<?> ph(class_1510 d) { return d.method_6831().method_6864().method_6849(); }

    /**
     * Spawned dragons start at 1e15 max and current health; after the velocity is set, method_6005
     * leaves that very same vector object in place, so the push does nothing.
     */
    @Test void stats() {
        var d = d(0);
        assertEquals(List.of(1e15f, 1e15f), List.of(d.method_6063(), d.method_6032()));
        var v = new class_243(1, 0, 0);
        d.method_18799(v);
        d.method_6005(5, 1, 1);
        assertSame(v, d.method_18798());
        d.method_5780("first");
        d.method_6033(1000);
        // With first set, a 1000 hit on body part 0 lands but takes only 100 (1000 to 900) and
        // sets no hurt time; 20 ticks then add 1e13.
        assertTrue(hit(d.getBodyParts().get(0), 1000) && d.field_6235 == 0);
        assertEquals(900, d.method_6032());
        t(20);
        assertEquals(900 + 1e13f, d.method_6032());
    }

    @Test void immunityWindows() {
        // Cases 0 to 2 (no first, first roar, second roar before final_phase_active) ignore hits;
        // in cases 3 to 5, hits on the body and on part 1 both land, and the two 10 hits take 2 in
        // total, 100 to 98.
        String[][] tags = {{}, {"first", "roar_start1"}, {"first", "roar_start1", "phase2_active", "roar_start2"}, {"first"},
                {"first", "roar_start1", "phase2_active"}, {"first", "roar_start1", "phase2_active", "roar_start2", "final_phase_active"}};
        for (int i = 0; i < 6; i++) {
            var d = d(0, tags[i]);
            d.method_6033(100);
            assertEquals(List.of(i > 2, i > 2, i > 2 ? 98f : 100f), List.of(hit(d, 10), hit(d.getBodyParts().get(1), 10), d.method_6032()));
        }
    }

    @Test void partRefusesNonPlayer() {
        var d = d(0, "first");
        d.method_6033(100);
        var part = d.getBodyParts().get(2);
        var mob = src.method_48812(add(class_1299.ZOMBIE, 30, 64));
        // A part refuses both a mob hit and the other source, while the body accepts the mob hit;
        // together with a player hit on the part, that is 1 each, 100 to 98.
        assertFalse(part.method_5643(mob, 10) || part.method_5643(src.method_48831(), 10));
        assertTrue(d.method_6032() == 100 && d.method_5643(mob, 10) && hit(part, 10));
        assertEquals(98, d.method_6032());
        d.method_5780("roar_done1");
        // After roar_done1 the part also refuses a hit whose direct source is a class_1687 owned
        // by the player.
        assertFalse(part.method_5643(new class_1282("arrow", new class_1687(w, p, 0, 0, 0), p), 10));
        assertEquals(98, d.method_6032());
    }

    @Test void regenLock() {
        // In the first roar, in the second roar after a meteor, and with end set, health set to
        // 100 does not regenerate over 20 ticks; the dragon with only first climbs to about 1e13.
        class_1510[] ds = {d(0, "first", "roar_start1"), d(100, "first", "roar_done1", "roar_start2", "meteor_fired"), d(-100, "first", "end"), d(200, "first")};
        t(1);
        for (var d : ds) d.method_6033(100);
        t(20);
        for (int i = 0; i < 3; i++) assertEquals(100, ds[i].method_6032());
        assertEquals(1e13f, ds[3].method_6032(), 1e7);
    }

    @Test void noDeathBeforeEnd() {
        var fight = w.method_29198();
        class_1510 a = d(0, "first"), b = d(0, "first", "end"), c = d(0, "first", "end", "final_phase_active");
        a.method_6033(10);
        hit(a, 1000);
        t(1);
        // Without end, health stays at or above 0.1 and removal as killed is ignored.
        a.method_5650(class_1297.class_5529.KILLED);
        assertTrue(a.method_6032() >= 0.1f && a.method_5805() && !a.method_31481());
        b.method_6033(0);
        t(1);
        // end alone lets the death animation start (deathTime 1) but records no kill; with
        // final_phase_active as well, the kill counts and the dragon is removed.
        assertFalse(b.deathTime != 1 || fight.isDragonKilled());
        c.method_6033(0);
        t(1);
        c.method_5650(class_1297.class_5529.KILLED);
        assertTrue(fight.isDragonKilled() && c.method_31481());
    }

    @Test void phaseTags() {
        var d = d(0);
        var g = d.method_5752();
        // first appears exactly on tick 200 after spawning.
        t(199);
        assertFalse(g.contains("first"));
        t(1);
        assertTrue(g.contains("first"));
        // Health at 1.1 adds roar_start1; once phase2_active and final_phase_active are set,
        // roar_start2 follows without end, and dropping health to 1 then adds end.
        d.method_6033(1.1f);
        t(1);
        assertTrue(g.contains("roar_start1") && !g.contains("roar_start2"));
        g.add("phase2_active");
        t(1);
        g.add("final_phase_active");
        t(1);
        assertTrue(g.contains("roar_start2") && !g.contains("end"));
        d.method_6033(1);
        t(1);
        assertTrue(g.contains("end"));
    }

    @Test void recoveryTimers() {
        var d = d(0, "first", "roar_done1");
        var g = d.method_5752();
        t(1);
        // roar_done1 raises max and current health to 3e15 and adds start_timer1, and health
        // lowered to 5e14 is not refilled. phase2_active lands 200 ticks after the timer appears
        // (1 + 198 + 1), and the timer tag is then removed.
        assertEquals(List.of(3e15f, 3e15f), List.of(d.method_6063(), d.method_6032()));
        assertTrue(g.contains("start_timer1"));
        d.method_6033(5e14f);
        t(1);
        assertEquals(5e14f, d.method_6032());
        t(198);
        assertFalse(g.contains("phase2_active"));
        t(1);
        assertTrue(g.contains("phase2_active") && !g.contains("start_timer1"));
        g.add("roar_done3");
        t(1);
        // roar_done3 sets health to 6e15 and adds start_timer3, and final_phase_active follows
        // within 200 ticks.
        assertTrue(d.method_6032() == 6e15f && g.contains("start_timer3"));
        t(200);
        assertTrue(g.contains("final_phase_active") && !g.contains("start_timer3"));
    }

    @Test void firstRoar() {
        var d = d(3, "first", "roar_start1");
        t(1);
        // Near the origin the first roar puts the dragon into field_7067; forced into field_7081,
        // it is held still for 40 ticks before the ritual fires on tick 41.
        assertEquals(class_1527.field_7067, ph(d));
        d.method_6831().method_6863(class_1527.field_7081);
        d.method_18800(1, 0, 0);
        t(40);
        assertTrue(d.method_18798().equals(class_243.field_1353) && all(class_1538.class).isEmpty());
        t(1);
        var bolts = all(class_1538.class);
        // The ritual makes 50 cosmetic bolts within 150 of the origin on x and z, each over a
        // field_10036 block, plus four withers at (±10, 80, ±10) tagged dragon_summoned and aimed
        // at p.
        assertEquals(50, bolts.size());
        for (var b : bolts) {
            assertTrue(b.isCosmetic() && Math.abs(b.method_23317()) <= 150 && Math.abs(b.method_23321()) <= 150);
            assertSame(class_2246.field_10036, w.method_8320(b.method_24515()).getBlock());
        }
        var withers = all(class_1528.class);
        assertEquals(4, withers.size());
        for (var x : withers) {
            var at = x.method_24515();
            assertEquals(List.of(10, 80, 10), List.of(Math.abs(at.method_10263()), at.method_10264(), Math.abs(at.method_10260())));
            assertTrue(x.method_5752().contains("dragon_summoned") && x.method_5968() == p);
        }
        t(199);
        assertFalse(d.method_5752().contains("roar_done1"));
        t(1);
        // roar_done1 and phase field_7077 arrive 200 ticks after the ritual, with 12 field_14671
        // sounds; 20 ticks later 4 blasts kill the zombie at x 60 and spare the one at x 120.
        assertTrue(d.method_5752().contains("roar_done1") && ph(d) == class_1527.field_7077);
        assertEquals(12, w.effects.stream().filter(e -> e.what() == class_3417.field_14671).count());
        class_1642 z = add(class_1299.ZOMBIE, 60, 64), far = add(class_1299.ZOMBIE, 120, 64);
        t(19);
        assertEquals(0, blasts());
        t(1);
        assertEquals(List.of(4L, false, true), List.of(blasts(), z.method_5805(), far.method_5805()));
    }

    @Test void ritualNeedsOrigin() {
        var d = d(10, "first", "roar_start1");
        d.method_6831().method_6863(class_1527.field_7081);
        // At x 10 the ritual never fires and the phase stays field_7081.
        t(45);
        assertTrue(all(class_1538.class).isEmpty() && all(class_1528.class).isEmpty() && ph(d) == class_1527.field_7081);
    }

    @Test void summonedWither() {
        var q = TestGame.player(s, class_1937.field_25181, 110, 64, 0);
        var x = add(class_1299.field_6119, 0, 64);
        x.method_5780("dragon_summoned");
        class_1642 big = add(class_1299.ZOMBIE, 10, 64);
        big.method_5996(class_5134.field_23716).method_6192(1e4);
        big.method_6033(1e4f);
        var skull = new class_1687(w, x, 0, 0, 0);
        w.method_8649(skull);
        t(1);
        // A wither tagged dragon_summoned is raised to 5e15 max health and 700 for field_23721,
        // named, made glowing, put on RedWitherTeam and aimed at the player at x 110; its
        // projectile has method_7503 set.
        assertEquals(List.of(5e15, (double) 5e15f, 700.0), List.of(x.method_5996(class_5134.field_23716).method_6201(), (double) x.method_6032(), x.method_5996(class_5134.field_23721).method_6201()));
        assertEquals("§l§4破壊王ウィザー", x.getCustomName().getString());
        var team = (class_268) x.method_5781();
        assertTrue(x.isCustomNameVisible() && x.isGlowing() && skull.method_7503() && x.method_5968() == q);
        assertTrue(team.method_1197().equals("RedWitherTeam") && team.getColor() == class_124.field_1061);
        t(19);
        // Over 20 ticks the big zombie loses 500 and gets field_5920 at amplifier 1 with more than
        // 1000 ticks left.
        assertEquals(9500, big.method_6032());
        var fx = big.method_6112(class_1294.field_5920);
        assertTrue(fx.getAmplifier() == 1 && fx.method_5584() > 1000);
        // Player hits take a tenth (1e10 costs 1e9), mob hits are refused, and one tick restores
        // full health.
        assertTrue(x.method_5643(src.method_48802(q), 1e10f));
        assertEquals(5e15f - 1e9f, x.method_6032());
        assertFalse(x.method_5643(src.method_48812(big), 1e10f));
        t(1);
        assertEquals(5e15f, x.method_6032());
    }

    @Test void witherGate() {
        var x = add(class_1299.field_6119, 0, 64);
        var z = add(class_1299.ZOMBIE, 10, 64);
        t(20);
        // Without the tag a wither keeps 300 health and has no name, glow or team; it does not
        // hurt the zombie in 20 ticks and takes the mob's 10 in full.
        assertTrue(x.method_6063() == 300 && x.getCustomName() == null && !x.isGlowing() && x.method_5781() == null && z.method_6032() == 20);
        assertTrue(x.method_5643(src.method_48812(z), 10));
        assertEquals(290, x.method_6032());
    }
}
