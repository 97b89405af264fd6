/*
 * Drives the meteor logic through whole server ticks and checks the outcome: the block entity's
 * flag and synced data, where a strike lands, what it builds, how far fire spreads, damage, the
 * attack bonus from a tag or a score, the final form that follows a player, copies for other
 * players, and the dragon's draw. Helpers spawn tagged class_1531 markers, a zombie with 5000
 * health as the target, and tick until a marker is gone, so damage reads as 5000 minus the hit.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.block.GiantMeteorBlock;
import com.example.block.GiantMeteorBlockEntity;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class MeteorTest {
    /**
     * Keeps getEntities order; tests take index 0 as the first marker spawned and the last or
     * index 1 as the newest, so they rely on that order.
     */
    static List<class_1531> stands(class_3218 w) {
        return w.getEntities().stream().filter(e -> e instanceof class_1531).map(e -> (class_1531) e).toList();
    }

    static class_1531 stand(class_3218 w, String... tags) {
        class_1531 m = new class_1531(class_1299.field_6131, w);
        m.method_5808(0, 100, 0, 0, 0);
        m.method_5648(true);
        for (String t : tags) m.method_5780(t);
        w.method_8649(m);
        return m;
    }

    static class_1531 cluster(class_3218 w, String tag) {
        TemplateMod.spawnMeteorCluster(w, new class_2338(3, 90, -7));
        List<class_1531> l = stands(w);
        class_1531 m = l.get(l.size() - 1);
        m.method_5780(tag);
        return m;
    }

    /**
     * Runs at most 100 ticks, stopping once method_31481 is true; a meteor still up after that
     * fails the assert.
     */
    static void land(MinecraftServer s, class_1297 m) {
        for (int i = 0; i < 100 && !m.method_31481(); i++) s.tick();
        assertTrue(m.method_31481());
    }

    static class_1309 tank(class_3218 w, double x) {
        class_1309 z = class_1299.ZOMBIE.method_5883(w);
        z.method_5996(class_5134.field_23716).method_6192(5000);
        z.method_6033(5000);
        z.method_5808(x, 64, 0, 0, 0);
        w.method_8649(z);
        return z;
    }

    static boolean is(class_3218 w, class_2338 p, class_2248 b) { return w.method_8320(p).method_27852(b); }

    @Test void blockEntity() {
        class_3218 w = TestGame.server().method_30002();
        class_2338 p = new class_2338(2, 70, 2);
        w.method_8501(p, TemplateMod.GIANT_METEOR_BLOCK.method_9564());
        GiantMeteorBlockEntity be = (GiantMeteorBlockEntity) w.getBlockEntity(p);
        assertTrue(be.isNatural());
        // Clearing the log first means the block_update found below can only come from
        // setNatural(false).
        w.effects.clear();
        be.setNatural(false);
        assertFalse(be.isNatural());
        assertTrue(be.isDirty());
        assertTrue(w.effects.stream().anyMatch(e -> e.kind().equals("block_update") && e.x() == 2 && e.y() == 70 && e.z() == 2));
        class_2487 nbt = be.method_38244();
        assertFalse(nbt.method_10577("isNatural"));
        // method_10577 also gives false for a missing key, so method_10545 checks that the flag is
        // really written.
        assertTrue(nbt.method_10545("isNatural"));
        assertEquals("sync_active", nbt.getString("debug"));
        assertEquals(nbt, be.method_16887());
        assertEquals(nbt, ((class_2622) be.method_38235()).getNbt());
        be.method_11014(new class_2487());
        assertTrue(be.isNatural());
    }

    @Test void strike() {
        MinecraftServer s = TestGame.server();
        class_3218 w = s.method_30002();
        class_1309 v = tank(w, 0);
        TemplateMod.spawnMeteorCluster(w, new class_2338(3, 90, -7));
        class_1531 m = stands(w).get(0);
        assertEquals(new class_243(3.5, 90, -6.5), m.method_19538());
        assertTrue(m.isInvisible());
        s.tick();
        double x = m.method_23317(), z = m.method_23321();
        // After one tick the marker sits within 50 of the origin on x and z at height 197.5.
        assertTrue(Math.abs(x) <= 50 && Math.abs(z) <= 50);
        assertEquals(197.5, m.method_23318(), 1e-9);
        // c is the column under the marker at y 64; floor rather than a bare cast keeps x = -2.3
        // in block -3.
        class_2338 c = new class_2338((int) Math.floor(x), 64, (int) Math.floor(z));
        w.method_8501(c.method_10069(0, 10, 10), TemplateMod.GIANT_METEOR_BLOCK.method_9564());
        w.method_8501(c.method_10069(0, 10, 16), TemplateMod.GIANT_METEOR_BLOCK.method_9564());
        w.method_8501(c.method_10069(3, 0, 0), class_2246.field_9987.method_9564());
        land(s, m);
        class_2248 b = TemplateMod.GIANT_METEOR_BLOCK;
        assertEquals(c, m.method_24515());
        // Of the two blocks placed 10 up, the one 10 out on z is cleared while the one 16 out
        // stays.
        assertFalse(is(w, c.method_10069(0, 10, 10), b));
        assertTrue(is(w, c.method_10069(0, 10, 16), b));
        assertTrue(is(w, c.method_10069(3, 0, 0), class_2246.field_9987), "bedrock kept");
        assertTrue(w.method_8320(c.method_10069(-5, 0, 0)).method_11654(GiantMeteorBlock.NATURAL));
        // On the ground layer blocks reach 5 along an axis but not the corner (4, 0, 4), about
        // 5.66 away, so distance bounds the base, not a square.
        assertTrue(is(w, c.method_10069(0, 0, 5), b) && !is(w, c.method_10069(4, 0, 4), b));
        assertTrue(is(w, c.method_10069(-2, 1, -2), b) && is(w, c.method_10069(1, 5, 1), b));
        assertFalse(is(w, c.method_10069(1, 6, 1), b) || is(w, c.method_10069(2, 1, 0), b) || is(w, c.method_10069(-3, 1, 0), b));
        assertTrue(w.getEntities().stream().anyMatch(e -> e instanceof class_1538 && e.method_24515().equals(c)));
        assertTrue(is(w, c.method_10069(99, 0, 0), class_2246.field_10036) && !is(w, c.method_10069(101, 0, 0), class_2246.field_10036) && !is(w, c.method_10069(99, 1, 0), class_2246.field_10036));
        // A strike with no attack tag takes the target from 5000 to 4000, a hit of 1000.
        assertEquals(4000, v.method_6032());
        assertTrue(v.getFireTicks() > 390);
    }

    @Test void bonusFromScoreOverTag() {
        MinecraftServer s = TestGame.server();
        class_3218 w = s.method_30002(), n = s.method_3847(class_1937.field_25180);
        class_1309 a = tank(w, 0), b = tank(n, 0);
        class_1531 m = cluster(w, "meteor_atk_50"), e = stand(n, "giant_meteor_effect", "meteor_atk_50");
        land(s, m);
        land(s, e);
        // Both targets lose 1050, the 1000 strike plus 50 from meteor_atk_50, so the effect-only
        // marker in the other world hits as hard without building a block.
        assertEquals(3950, a.method_6032());
        assertEquals(3950, b.method_6032());
        assertFalse(is(n, e.method_24515(), TemplateMod.GIANT_METEOR_BLOCK), "effect-only builds nothing");
        class_2995 sb = s.method_3845();
        // With score 7 for Global on MeteorScore the next strike, still tagged meteor_atk_50,
        // takes 1007: 3950 - 1007 = 2943, so the score replaces the tag's 50 rather than adding to
        // it.
        sb.method_1180("Global", sb.method_1168("MeteorScore", class_274.field_1468, class_2561.method_43470("M"), class_274.class_275.field_1472)).method_1128(7);
        land(s, cluster(w, "meteor_atk_50"));
        assertEquals(3950 - 1007, a.method_6032());
    }

    @Test void finalForm() {
        MinecraftServer s = TestGame.server();
        class_3218 w = s.method_30002();
        class_3222 p = TestGame.player(s, class_1937.field_25179, 5, 64, 5);
        class_1309 v = tank(w, 400);
        class_1531 m = stand(w, "giant_meteor_effect", "roar_done3", "meteor_atk_50");
        s.tick();
        // With roar_done3 one tick moves the marker to the player's x of 5 at height 178.2; one
        // player means no copy.
        assertEquals(5, m.method_23317());
        assertEquals(178.2, m.method_23318(), 1e-9);
        assertEquals(1, stands(w).size());
        land(s, m);
        assertEquals(4900, v.method_6032());
        assertTrue(is(w, new class_2338(20, 64, 5), class_2246.field_10036));
        assertFalse(is(w, new class_2338(30, 64, 5), class_2246.field_10036));
        assertTrue(p.method_29504());
    }

    @Test void cloneForSecondPlayerOnly() {
        MinecraftServer s = TestGame.server();
        class_3218 w = s.method_30002();
        TestGame.player(s, class_1937.field_25179, 5, 64, 5);
        TestGame.player(s, class_1937.field_25179, -30, 64, 40);
        w.method_8501(new class_2338(5, 63, 5), class_2246.STONE.method_9564());
        w.method_8501(new class_2338(-30, 63, 40), class_2246.STONE.method_9564());
        var m = stand(w, "giant_meteor_effect", "roar_done3");
        // One tick leaves two markers; the copy for the second player carries meteor_child with
        // the parent's tags and starts at (-30, 184, 40), over that player.
        s.tick();
        List<class_1531> l = stands(w);
        assertEquals(2, l.size());
        class_1531 c = l.get(1);
        assertTrue(c.method_5752().containsAll(List.of("meteor_child", "roar_done3", "giant_meteor_effect")));
        assertEquals(new class_243(-30, 184, 40), c.method_19538());
        s.tick();
        assertEquals(2, stands(w).size(), "a child makes no clone");
        assertEquals(-30, c.method_23317(), 1e-6, "the child keeps to its own player");
        land(s, m);
        land(s, c);
        assertTrue(is(w, new class_2338(-30, 64, 40), class_2246.field_10036) && is(w, new class_2338(5, 64, 5), class_2246.field_10036));
    }

    @Test void dragonDraw() {
        MinecraftServer s = TestGame.server();
        class_3218 w = s.method_3847(class_1937.field_25181);
        TestGame.player(s, class_1937.field_25181, 0.5, 64, 0.5);
        class_1510 d = class_1299.ENDER_DRAGON.method_5883(w);
        d.method_5808(0, 100, 40, 0, 0);
        w.method_8649(d);
        // t is the dragon's own tag set, so changing it alters the dragon's tags between ticks.
        var t = d.method_5752();
        t.addAll(List.of("end", "roar_done1"));
        s.tick();
        assertFalse(t.contains("lottery_done"));
        // Each pass sets the time to 1199 so the next tick draws: lottery_done appears, a marker
        // exists only if meteor_fired came up, and one more tick clears lottery_done. Sixty draws
        // with no hit fail the test.
        for (int i = 0; i < 60 && !t.contains("meteor_fired"); i++) {
            w.setTime(1199);
            s.tick();
            assertTrue(t.contains("lottery_done"));
            assertEquals(t.contains("meteor_fired") ? 1 : 0, stands(w).size());
            s.tick();
            assertFalse(t.contains("lottery_done"));
        }
        assertTrue(t.contains("meteor_fired"));
        t.remove("roar_done1");
        s.tick();
        assertFalse(t.contains("meteor_fired"));
        // With roar_start2 the dragon fires on the next tick without a draw: a marker tagged
        // giant_single_block at (0.5, 124, 0.5), 60 above the player; a further tick adds none.
        t.add("roar_start2");
        s.tick();
        assertTrue(t.contains("meteor_fired"));
        List<class_1531> l = stands(w);
        assertEquals(2, l.size());
        assertEquals(new class_243(0.5, 124, 0.5), l.get(1).method_19538());
        assertTrue(l.get(1).method_5752().contains("giant_single_block"));
        s.tick();
        assertEquals(2, stands(w).size());
    }
}
