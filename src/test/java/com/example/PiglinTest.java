/*
 * Checks three things about class_1590: a group spawns near a player on peaceful at night but not
 * by day, its attack is 20 in the world from method_30002 and 5 in field_25180, and death drops
 * one END_PICKAXE in the first of those only.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.item.ModItems;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class PiglinTest {
    static long piglins(class_3218 w) { return w.getEntities().stream().filter(e -> e instanceof class_1590).count(); }

    static class_1590 piglin(class_3218 w) {
        class_1590 p = class_1299.field_6050.method_5883(w);
        p.method_5808(5, 64, 5, 0, 0);
        w.method_8649(p);
        return p;
    }

    @Test void spawnsAtNightOnPeaceful() {
        MinecraftServer s = TestGame.server();
        class_3218 w = s.method_30002();
        TestGame.player(s, class_1937.field_25179, 0.5, 64, 0.5);
        w.peaceful = true;
        TestGame.tick(s, 20);
        assertEquals(0, piglins(w), "day on peaceful");
        // One day of 24000 plus 13000 sets the time to 37000; within 20 ticks a group of 2 to 4
        // must appear where daytime gave none.
        w.setTimeOfDay(24000 + 13000);
        TestGame.tick(s, 20);
        long n = piglins(w);
        assertTrue(n >= 2 && n <= 4, "a group of 2 to 4, got " + n);
    }

    @Test void attackIs20InOverworldOnly() {
        MinecraftServer s = TestGame.server();
        assertEquals(20, piglin(s.method_30002()).method_5996(class_5134.field_23721).getValue());
        assertEquals(5, piglin(s.method_3847(class_1937.field_25180)).method_5996(class_5134.field_23721).getValue());
    }

    @Test void overworldDeathDropsEndPickaxe() {
        MinecraftServer s = TestGame.server();
        for (class_3218 w : new class_3218[] {s.method_30002(), s.method_3847(class_1937.field_25180)}) {
            class_1590 p = piglin(w);
            // A hit of 100 from the method_48830 source kills at once; the single drop must lie
            // exactly at the death position.
            p.method_5643(w.method_48963().method_48830(), 100);
            assertTrue(p.method_29504());
            var drops = w.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> (class_1542) e).toList();
            if (w == s.method_30002()) {
                assertEquals(1, drops.size());
                assertTrue(drops.get(0).getStack().method_31574(ModItems.END_PICKAXE));
                assertEquals(p.method_19538(), drops.get(0).method_19538());
            } else assertTrue(drops.isEmpty(), "a death in the Nether drops nothing");
        }
    }
}
