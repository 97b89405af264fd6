/*
 * Tests the End armor set on a test server in the overworld: wear puts pieces on in SET/SLOT
 * order, one server tick lets the set bonus apply or lift, and each test then reads attributes,
 * ability flags, the NV effect, health and velocity. The last test checks that a Soul Anchor kept
 * anywhere in the inventory stops the death drop, so the respawned player gets the whole inventory
 * back.
 */
package com.example;

import static com.example.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ArmorTest {
    final MinecraftServer s = TestGame.server();
    final class_3218 ow = s.method_30002();
    /**
     * SET and SLOT are parallel arrays: piece i goes into slot i, so wear(e, 3) equips every piece
     * but END_HELMET, which missingPiece relies on.
     */
    static final class_1792[] SET = {END_BOOTS, END_LEGGINGS, END_CHESTPLATE, END_HELMET};
    static final class_1304[] SLOT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
    static final class_1291 NV = class_1294.field_5925;

    <T extends class_1309> T wear(T e, int pieces) {
        for (int i = 0; i < pieces; i++) e.method_5673(SLOT[i], new class_1799(SET[i]));
        return e;
    }
    class_3222 player(int pieces) { return wear(TestGame.player(s, class_1937.field_25179, 0.5, 64, 0.5), pieces); }
    double attr(class_1309 e, class_1320 a) { return e.method_5996(a).getValue(); }
    /**
     * Builds a damage source whose attacker is a new zombie that is created but not added to the
     * world; the optional tag lets a test mark the attacker, as the damage test does with
     * roar_done3.
     */
    class_1282 mob(String tag) {
        class_1642 z = class_1299.ZOMBIE.method_5883(ow);
        if (tag != null) z.method_5780(tag);
        return ow.method_48963().method_48812(z);
    }
    boolean bonus(class_1309 e) {
        // All three parts of the full-set bonus must hold at once: field_23716 at 140, field_23718
        // at 1 and the NV effect present.
        return attr(e, class_5134.field_23716) == 140 && attr(e, class_5134.field_23718) == 1 && e.method_6059(NV);
    }

    @Test void items() {
        class_3222 p = player(0);
        class_1937 client = new class_1937(class_1937.field_25179, true) {};
        for (class_1792 i : SET) {
            class_1799 st = new class_1799(i);
            st.method_7974(5);
            assertTrue(i.method_7886(st));
            assertFalse(i.method_31567(st));
            // Ticking the item in the world built with the flag true leaves the damage at 5; the
            // repair checked below only happens after the server tick.
            i.method_7888(st, client, p, 0, false);
            assertEquals(5, st.getDamage());
        }
        class_1799 worn = new class_1799(END_HELMET), carried = new class_1799(END_BOOTS);
        worn.method_7974(5);
        carried.method_7974(5);
        p.method_5673(class_1304.field_6169, worn);
        // Slot 4 of the main inventory, so repair must reach carried pieces and not only worn
        // ones.
        p.method_31548().main.set(4, carried);
        s.tick();
        assertEquals(0, worn.getDamage());
        assertEquals(0, carried.getDamage());
    }

    @Test void fullSet() {
        class_3222 p = player(4);
        // Health goes from 10 to 40 on the first tick, then from 40 to 70 over the next 20 ticks,
        // while abilityUpdates stays 1, so the ability change is sent once rather than every tick.
        p.method_6033(10);
        s.tick();
        class_1656 ab = p.method_31549();
        assertTrue(ab.field_7478);
        assertEquals(1, p.abilityUpdates);
        assertTrue(bonus(p));
        assertEquals(-1, p.method_6112(NV).method_5584());
        assertEquals(40f, p.method_6032());
        TestGame.tick(s, 20);
        assertEquals(70f, p.method_6032());
        assertEquals(1, p.abilityUpdates);
        assertEquals(140, attr(p, class_5134.field_23716));
    }

    @Test void missingPiece() {
        class_3222 p = player(3);
        s.tick();
        assertFalse(p.method_31549().field_7478);
        assertFalse(p.method_6059(NV));
        assertEquals(20, attr(p, class_5134.field_23716));
        // With only three pieces, a 10 hit from the zombie source takes the full 10: 20 to 10.
        assertTrue(p.method_5643(mob(null), 10));
        assertEquals(10f, p.method_6032());
    }

    @Test void damage() {
        class_3222 p = player(4);
        s.tick();
        // field_6037 is set before the hit and must be cleared by it.
        p.field_6037 = true;
        assertTrue(p.method_5643(mob(null), 100));
        assertEquals(40f, p.method_6032(), 1e-3);
        assertFalse(p.field_6037);
        // A 100 hit from an attacker tagged roar_done3 takes only 5, while the other source's 20
        // takes the full 20 (35 to 15); knockback then leaves the velocity at zero.
        p.method_5643(mob("roar_done3"), 100);
        assertEquals(35f, p.method_6032(), 1e-3);
        p.method_5643(ow.method_48963().method_48829(), 20);
        assertEquals(15f, p.method_6032(), 1e-3);
        p.method_6005(1, 1, 0);
        assertEquals(class_243.field_1353, p.method_18798());
    }

    @Test void takeOff() {
        // b gets NV from elsewhere before wearing the set and c is in creative. After the helmet
        // comes off, a loses the whole bonus and both ability flags, with abilityUpdates at 2; b
        // keeps its own NV and c keeps field_7478.
        class_3222 a = player(4), b = player(0), c = player(4);
        b.method_6092(new class_1293(NV, 1000, 0));
        wear(b, 4);
        c.setGameMode("creative");
        s.tick();
        a.method_31549().field_7479 = true;
        for (class_3222 p : List.of(a, b, c)) p.method_5673(class_1304.field_6169, class_1799.EMPTY);
        s.tick();
        assertEquals(20, attr(a, class_5134.field_23716));
        assertEquals(0, attr(a, class_5134.field_23718));
        assertFalse(a.method_6059(NV));
        assertFalse(a.method_31549().field_7478 || a.method_31549().field_7479);
        assertEquals(2, a.abilityUpdates);
        assertTrue(b.method_6059(NV));
        assertTrue(c.method_31549().field_7478);
    }

    @Test void othersUntouched() {
        // The set does nothing for a non-player wearer: the attribute stays at 20, there is no NV,
        // damage is taken in full and knockback still moves it.
        class_1642 z = wear(class_1299.ZOMBIE.method_5883(ow), 4);
        z.method_5808(3, 64, 3, 0, 0);
        ow.method_8649(z);
        s.tick();
        assertEquals(20, attr(z, class_5134.field_23716));
        assertFalse(z.method_6059(NV));
        z.method_5643(mob(null), 10);
        assertEquals(10f, z.method_6032());
        z.method_6005(1, 1, 0);
        assertNotEquals(class_243.field_1353, z.method_18798());
    }

    @Test void soulAnchor() {
        assertEquals(1, SOUL_ANCHOR.getMaxCount());
        List<class_2561> tip = new ArrayList<>();
        SOUL_ANCHOR.method_7851(new class_1799(SOUL_ANCHOR), ow, tip, class_1836.BASIC);
        assertEquals(List.of("§7インベントリにある限り、", "§7死んでもアイテムを落とさない。", "§b§l魂の守護者"),
                tip.stream().map(class_2561::getString).toList());
        // a holds the anchor in main slot 20 and c in the off hand, while b has none; all three
        // die holding 7 of an item in slot 0 and wearing END_HELMET.
        class_3222 a = player(0), b = player(0), c = player(0);
        a.method_31548().main.set(20, new class_1799(SOUL_ANCHOR));
        c.method_31548().offHand.set(0, new class_1799(SOUL_ANCHOR));
        for (class_3222 p : List.of(a, b, c)) {
            p.method_31548().main.set(0, new class_1799(class_1802.field_8477, 7));
            p.method_5673(class_1304.field_6169, new class_1799(END_HELMET));
            p.method_5643(ow.method_48963().method_48830(), 1000);
            assertTrue(p.method_29504());
        }
        class_1661 na = s.respawnPlayer(a).method_31548(), nb = s.respawnPlayer(b).method_31548(), nc = s.respawnPlayer(c).method_31548();
        assertTrue(na.main.get(20).method_31574(SOUL_ANCHOR) && nc.offHand.get(0).method_31574(SOUL_ANCHOR));
        for (class_1661 n : List.of(na, nc)) assertTrue(n.main.get(0).getCount() == 7 && n.armor.get(3).method_31574(END_HELMET));
        for (int i = 0; i < nb.method_5439(); i++) assertTrue(nb.method_5438(i).isEmpty());
        // Only b's two stacks reach the ground, in this order, because the death drop is cancelled
        // for a and c.
        var ground = ow.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).getStack().getItem()).toList();
        assertEquals(List.of(class_1802.field_8477, END_HELMET), ground);
    }
}
