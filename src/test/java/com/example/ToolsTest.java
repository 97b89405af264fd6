/*
 * Exercises each tool of the mod through its item methods: the sword's ranged toggle, gauge, sweep
 * and beam; the axe's modes, biome warp, return to spawn and its drop from a class_1560; the
 * pickaxe's mine modes and repair; the shovel and hoe modes and their block results. Helpers put
 * an item in a new player's main hand, read the stack's tag, the message log and the effect log,
 * and fake a break by setting the block to field_10124 before calling method_7879 with the old
 * state.
 */
package com.example;

import static com.example.item.ModItems.*;
import static net.minecraft.class_1937.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.util.WarpLogic;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ToolsTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own
     * server and worlds from these fields.
     */
    final MinecraftServer s = TestGame.server();
    final class_3218 ow = s.method_30002(), nether = s.method_3847(field_25180);

    class_3222 hold(class_3218 w, class_1792 item) {
        class_3222 p = TestGame.player(s, w.method_27983(), 0.5, 64, 0.5);
        p.method_5673(class_1304.MAINHAND, new class_1799(item));
        return p;
    }
    class_1799 st(class_3222 p) { return p.method_5998(class_1268.MAIN_HAND); }
    /**
     * Tests write modes and gauge into this compound and expect the item to read them, so they
     * rely on it being the stack's own tag.
     */
    class_2487 nbt(class_3222 p) { return st(p).method_7948(); }
    String use(class_3222 p) {
        st(p).getItem().method_7836(p.method_37908(), p, class_1268.MAIN_HAND);
        return last(p);
    }
    String last(class_3222 p) { List<class_2561> m = p.getMessages(); return m.get(m.size() - 1).getString(); }
    void swing(class_3222 p) { p.swingHand(); s.tick(); }
    <T extends class_1297> T mob(class_1299<T> t, class_1937 w, double x, double z) {
        T e = t.method_5883(w);
        e.method_5808(x, 64, z, 0, 0);
        w.method_8649(e);
        return e;
    }
    class_2248 at(class_1937 w, int x, int y, int z) { return w.method_8320(new class_2338(x, y, z)).getBlock(); }
    void set(class_1937 w, int x, int y, int z, class_2248 b) { w.method_8501(new class_2338(x, y, z), b.method_9564()); }
    List<class_1799> drops(class_1937 w, double x, double y, double z) {
        // Position must equal (x, y, z) exactly, so callers pass block centres such as 63.5.
        return w.getEntities().stream().filter(e -> e instanceof class_1542 && e.method_19538().equals(new class_243(x, y, z)))
                .map(e -> ((class_1542) e).getStack()).toList();
    }
    boolean sound(class_1937 w) { return w.effects.stream().anyMatch(e -> e.kind().equals("sound")); }
    boolean mine(class_3222 miner, class_1309 by, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        // The old state is read before the block is cleared, so method_7879 gets what was mined
        // while the world already shows it gone; by is the entity passed as the miner.
        class_2680 old = miner.method_37908().method_8320(pos);
        set(miner.method_37908(), x, y, z, class_2246.field_10124);
        return st(miner).getItem().method_7879(st(miner), miner.method_37908(), old, pos, by);
    }

    @Test void swordUse() {
        class_3222 p = hold(ow, END_SWORD);
        String a = use(p);
        assertTrue(nbt(p).method_10577("IsRanged"));
        assertTrue(sound(ow));
        assertNotEquals(a, use(p));
        assertFalse(nbt(p).method_10577("IsRanged"));
    }

    @Test void swordMelee() {
        class_3222 p = hold(ow, END_SWORD);
        assertTrue(END_SWORD.method_7873(st(p), mob(class_1299.ZOMBIE, ow, 2, 0.5), p));
        int g = nbt(p).method_10550("SwordGauge");
        assertTrue(g >= 5 && g <= 10, "" + g);
        assertTrue(last(p).contains(g + "/100"));
    }

    @Test void gaugeCap() {
        class_3222 p = hold(ow, END_SWORD);
        class_1642 z = mob(class_1299.ZOMBIE, ow, 2, 0.5);
        nbt(p).method_10569("SwordGauge", 98);
        // A melee hit adds at least 5, so 98 would pass 100; the gauge stops at 100. In ranged
        // mode a hit adds nothing.
        END_SWORD.method_7873(st(p), z, p);
        assertEquals(100, nbt(p).method_10550("SwordGauge"));
        nbt(p).method_10569("SwordGauge", 50);
        nbt(p).method_10556("IsRanged", true);
        assertTrue(END_SWORD.method_7873(st(p), z, p));
        assertEquals(50, nbt(p).method_10550("SwordGauge"));
    }

    @Test void swordFan() {
        class_3222 p = hold(ow, END_SWORD);
        nbt(p).method_10556("IsRanged", true);
        class_1642 z = mob(class_1299.ZOMBIE, ow, 0.5, 15);
        set(ow, 0, 66, 20, class_2246.STONE);
        set(ow, 0, 63, 10, class_2246.field_9987);
        s.tick();
        assertEquals(20f, z.method_6032());
        swing(p);
        assertTrue(z.method_29504());
        int g = nbt(p).method_10550("SwordGauge");
        assertTrue(g >= 2 && g <= 4, "" + g);
        assertSame(class_2246.field_10124, at(ow, 0, 66, 20));
        assertSame(class_2246.field_10124, at(ow, 0, 63, 11));
        assertSame(class_2246.field_9987, at(ow, 0, 63, 10));
        assertEquals(11, ow.effects.stream().filter(e -> e.what() == class_3417.field_15152).count());
    }

    float beam(class_3218 w) {
        class_3222 p = hold(w, END_SWORD);
        nbt(p).method_10556("IsRanged", true);
        nbt(p).method_10569("SwordGauge", 100);
        class_1642 z = mob(class_1299.ZOMBIE, w, 0.5, 30);
        // 8e14 health keeps the zombie alive through a normal beam; outside the overworld a dragon
        // tagged roar_done3 is added, the case beamAwakened checks.
        z.method_5996(class_5134.field_23716).method_6192(8e14);
        z.method_6033(8e14f);
        if (w != ow) mob(class_1299.ENDER_DRAGON, w, 0.5, -100).method_5780("roar_done3");
        set(w, 0, 60, 30, class_2246.field_9987);
        swing(p);
        assertEquals(0, nbt(p).method_10550("SwordGauge"));
        assertSame(class_2246.field_9987, at(w, 0, 60, 30));
        assertSame(class_2246.field_10036, at(w, 3, 54, 30));
        assertSame(class_2246.field_10124, at(w, 3, 58, 30));
        return z.method_6032();
    }

    /**
     * The beam takes 5e14, leaving 3e14; floats near 3e14 step by 2^25, about 3.4e7, so a
     * tolerance of 1e8 allows a few steps.
     */
    @Test void swordBeam() { assertEquals(8e14f - 5e14f, beam(ow), 1e8f); }

    @Test void beamAwakened() { assertEquals(0f, beam(s.method_3847(field_25181))); }

    @Test void modes() {
        class_3222 p = hold(ow, END_AXE);
        for (int m : new int[]{1, 2, 0}) {
            use(p);
            assertEquals(m, nbt(p).method_10550("AxeMode"));
        }
        // Sneaking gives an [Info] message instead of cycling, so AxeMode stays 0; sneaking is
        // never turned off, and the pickaxe still cycles 1, 2, 3, 0.
        p.setSneaking(true);
        assertTrue(use(p).contains("[Info]"));
        assertEquals(0, nbt(p).method_10550("AxeMode"));
        p.method_5673(class_1304.MAINHAND, new class_1799(END_PICKAXE));
        for (int m : new int[]{1, 2, 3, 0}) {
            assertTrue(use(p).startsWith("Pickaxe Mode"));
            assertEquals(m, nbt(p).method_10550("MineMode"));
        }
    }

    @Test void axeBiomeWarp() {
        // The biome covers x 128; one use selects mode 1 and the swing warps the player to (128.5,
        // 74, 0.5).
        nether.setBiome(100, -50, 200, 50, class_1972.field_22075);
        class_3222 p = hold(nether, END_AXE);
        use(p);
        swing(p);
        assertEquals(new class_243(128.5, 74, 0.5), p.method_19538());
        assertTrue(nether.effects.stream().anyMatch(e -> e.kind().equals("chunk_ticket") && e.x() == 128));
        assertTrue(last(p).contains("[Warp]"));
    }

    @Test void axeNotFound() {
        // The biome is set in the overworld while the player stands in the nether, so the search
        // fails and the player stays put.
        ow.setBiome(100, -50, 200, 50, class_1972.field_22075);
        class_3222 p = hold(nether, END_AXE);
        use(p);
        swing(p);
        assertEquals(new class_243(0.5, 64, 0.5), p.method_19538());
        assertTrue(last(p).contains("見つかりませんでした"));
    }

    @Test void axeReturn() {
        // AxeMode 2 sends each player to its spawn at the block centre: a to field_25181 at (-2.5,
        // 70, -2.5), c to (2.5, 60, 2.5), and b, with none set, to the overworld at (0.5, 64,
        // 0.5); b is moved first so staying put can't pass.
        class_3222 a = hold(nether, END_AXE), b = hold(nether, END_AXE), c = hold(nether, END_AXE);
        a.setSpawnPoint(field_25181, new class_2338(-3, 70, -3), 0, false);
        c.setSpawnPoint(field_25179, new class_2338(2, 60, 2), 0, false);
        b.method_5808(7.5, 64, 7.5, 0, 0);
        for (class_3222 p : List.of(a, b, c)) {
            nbt(p).method_10569("AxeMode", 2);
            swing(p);
        }
        assertSame(s.method_3847(field_25181), a.method_37908());
        assertEquals(new class_243(-2.5, 70, -2.5), a.method_19538());
        assertSame(ow, b.method_37908());
        assertEquals(new class_243(0.5, 64, 0.5), b.method_19538());
        assertEquals(new class_243(2.5, 60, 2.5), c.method_19538());
        assertNotEquals(last(a), last(b));
    }

    @Test void axeEnderman() {
        class_3222 p = hold(nether, END_AXE);
        class_1560 e = mob(class_1299.ENDERMAN, nether, 5.5, 5.5);
        // Health is 0 before the hit; the 100 field_8449 land at (5, 64, 5), not at the mob's 5.5,
        // and method_31567 is false afterwards.
        e.method_6033(0);
        END_AXE.method_7873(st(p), e, p);
        List<class_1799> d = drops(nether, 5, 64, 5);
        assertEquals(1, d.size());
        assertTrue(d.get(0).method_31574(class_1802.field_8449) && d.get(0).getCount() == 100);
        assertFalse(END_AXE.method_31567(st(p)));
    }

    @Test void warpLogic() {
        nether.setBiome(100, -50, 200, 50, class_1972.field_22075);
        class_2338 o = new class_2338(0, 70, 0);
        // With nothing placed the result is (128, 64, 0); a block at y 90 raises it to 91, one
        // above; with y 31 to 90 emptied it falls back to the origin's 70. The overworld has no
        // field_22075 here, so null.
        assertEquals(new class_2338(128, 64, 0), WarpLogic.getWarpedForestPos(nether, o));
        set(nether, 128, 90, 0, class_2246.STONE);
        assertEquals(new class_2338(128, 91, 0), WarpLogic.getWarpedForestPos(nether, o));
        for (int y = 31; y <= 90; y++) set(nether, 128, y, 0, class_2246.field_10124);
        assertEquals(new class_2338(128, 70, 0), WarpLogic.getWarpedForestPos(nether, o));
        assertNull(WarpLogic.getWarpedForestPos(ow, o));
    }

    @Test void pickaxe() {
        class_3222 p = hold(ow, END_PICKAXE);
        class_1792[] got = {class_1802.field_8477, class_1802.field_22020, class_1802.field_41946};
        int[] n = {5, 2, 1};
        // Mode 0 drops nothing; modes 1 to 3 drop 5 field_8477, 2 field_22020 and 1 field_41946 at
        // (m + 0.5, 63.5, 0.5). Four breaks leave damage 4, and one tick repairs it to 0.
        for (int m = 0; m < 4; m++) {
            nbt(p).method_10569("MineMode", m);
            assertTrue(mine(p, p, m, 63, 0));
            List<class_1799> d = drops(ow, m + 0.5, 63.5, 0.5);
            assertEquals(m == 0 ? 0 : 1, d.size());
            if (m > 0) assertTrue(d.get(0).method_31574(got[m - 1]) && d.get(0).getCount() == n[m - 1]);
        }
        assertEquals(4, st(p).getDamage());
        s.tick();
        assertEquals(0, st(p).getDamage());
        assertEquals(1000f, END_PICKAXE.method_7865(st(p), class_2246.field_9987.method_9564()));
    }

    @Test void shovel() {
        class_3222 p = hold(ow, END_SHOVEL);
        use(p);
        assertEquals(1, nbt(p).method_10550("ShovelMode"));
        // In mode 1 the mined spot turns to field_10085 even with a zombie as the miner; after the
        // next use it stays empty.
        mine(p, mob(class_1299.ZOMBIE, ow, 9, 9), 0, 63, 0);
        assertSame(class_2246.field_10085, at(ow, 0, 63, 0));
        use(p);
        mine(p, p, 1, 63, 0);
        assertSame(class_2246.field_10124, at(ow, 1, 63, 0));
    }

    @Test void hoe() {
        class_3222 p = hold(ow, END_HOE);
        String a = use(p);
        assertEquals(1, nbt(p).method_10550("HoeMode"));
        assertTrue(sound(ow));
        // Mode 1 yields 100 field_8367 at the centre; the next mode places field_10164 where it
        // mines.
        mine(p, p, 0, 63, 0);
        List<class_1799> d = drops(ow, 0.5, 63.5, 0.5);
        assertTrue(d.get(0).method_31574(class_1802.field_8367) && d.get(0).getCount() == 100);
        assertNotEquals(a, use(p));
        mine(p, p, 1, 63, 0);
        assertSame(class_2246.field_10164, at(ow, 1, 63, 0));
    }

    @Test void nonPlayerMiner() {
        class_3222 p = hold(ow, END_HOE);
        class_1642 z = mob(class_1299.ZOMBIE, ow, 9, 9);
        // With a zombie as miner the hoe leaves the spot empty and the pickaxe in mode 1 drops
        // nothing.
        mine(p, z, 0, 63, 0);
        assertSame(class_2246.field_10124, at(ow, 0, 63, 0));
        p.method_5673(class_1304.MAINHAND, new class_1799(END_PICKAXE));
        nbt(p).method_10569("MineMode", 1);
        mine(p, z, 1, 63, 0);
        assertTrue(ow.getEntities().stream().noneMatch(e -> e instanceof class_1542));
    }
}
