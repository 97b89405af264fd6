/*
 * Boots the game and checks what the mod leaves behind: exactly eleven items in its namespace, its
 * block, block entity, four sounds and item group under its ids, two commands, a config with four
 * options on, every mixin from its mixin config merged into its target, and an accessor that
 * follows position. Each test takes its server from TestGame.server().
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.item.ModItems;
import com.example.mixin.EntityAccessor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.AccessibleObject;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import standin.Launcher;

class LoadingTest {
    static class_2960 id(String p) { return new class_2960(TemplateMod.MOD_ID, p); }

    /**
     * The leading "/" starts the lookup at the classpath root instead of this class's package; a
     * missing resource gives a null stream, which the InputStreamReader constructor rejects by
     * throwing.
     */
    static JsonObject json(String res) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(LoadingTest.class.getResourceAsStream("/" + res))).getAsJsonObject();
    }

    static final java.nio.file.Path CFG = Launcher.gameDir().resolve("config/template-mod.json");

    /** So that the next run's boot writes the file afresh (an existing file is only read). */
    @AfterAll
    static void dropConfig() throws Exception { Files.deleteIfExists(CFG); }

    @Test
    void bootRegistersAll() throws Exception {
        MinecraftServer s = TestGame.server();
        // Paths are compared as a set, so an extra item in the mod's namespace fails the test as
        // surely as a missing one.
        Set<String> items = class_7923.field_41178.getIds().stream().filter(i -> i.getNamespace().equals(TemplateMod.MOD_ID))
                .map(class_2960::getPath).collect(Collectors.toSet());
        assertEquals(Set.of("soul_anchor", "end_sword", "end_axe", "end_pickaxe", "end_shovel", "end_hoe", "end_helmet",
                "end_chestplate", "end_leggings", "end_boots", "giant_meteor_block"), items);
        assertInstanceOf(class_1747.class, class_7923.field_41178.get(TemplateMod.METEOR_ID));
        assertSame(TemplateMod.GIANT_METEOR_BLOCK, class_7923.field_41175.get(TemplateMod.METEOR_ID));
        // assertSame also passes when both sides are null, so these not-null checks rule out a
        // lookup and a field that are both unset.
        assertNotNull(TemplateMod.GIANT_METEOR_BLOCK);
        assertSame(TemplateMod.METEOR_BLOCK_ENTITY, class_7923.field_41181.get(id("giant_meteor_block_entity")));
        assertNotNull(TemplateMod.METEOR_BLOCK_ENTITY);
        List<class_3414> sounds = List.of(TemplateMod.PHASE1, TemplateMod.PHASE2, TemplateMod.PHASE3, TemplateMod.PHASE4);
        for (int i = 0; i < 4; i++) assertSame(sounds.get(i), class_7923.field_41172.get(id("phase" + (i + 1))));
        assertSame(ModItems.END_MOD_GROUP, class_7923.field_44687.get(id("end_group")));
        for (String c : List.of("getmoditems", "getendarmor"))
            assertNotNull(s.getCommandManager().getDispatcher().getRoot().getChild(c), c);
        JsonObject cfg = JsonParser.parseString(Files.readString(CFG)).getAsJsonObject();
        for (String o : List.of("isUltraLowMode", "disableParticles", "disableSkyAndClouds", "disableEntities"))
            assertTrue(cfg.get(o).getAsBoolean(), o);
    }

    @Test
    void everyMixinApplied() throws Exception {
        TestGame.server();
        JsonObject cfg = json("template-mod.mixins.json");
        List<String> mixins = new ArrayList<>();
        for (String side : List.of("mixins", "client")) cfg.getAsJsonArray(side).forEach(e -> mixins.add(e.getAsString()));
        assertEquals(21, mixins.size());
        JsonObject refmap = json(cfg.get("refmap").getAsString()).getAsJsonObject("mappings");
        for (String m : mixins) {
            // Only the first mapping of each mixin is read; its value begins with a descriptor
            // such as Lnet/minecraft/class_1297;..., which substring(1, indexOf(';')) trims to
            // net/minecraft/class_1297 before the slashes become dots.
            String target = refmap.getAsJsonObject("com/example/mixin/" + m).entrySet().iterator().next().getValue().getAsString();
            Class<?> c = Class.forName(target.substring(1, target.indexOf(';')).replace('/', '.'));
            String name = "com.example.mixin." + m;
            boolean merged = Stream.of(c.getDeclaredMethods(), c.getDeclaredFields(), c.getDeclaredConstructors()).flatMap(Arrays::stream)
                    .map(a -> ((AccessibleObject) a).getAnnotation(MixinMerged.class)).anyMatch(a -> a != null && a.mixin().equals(name));
            // A mixin that adds only an interface leaves no merged member, so it counts when the
            // target implements that interface instead.
            assertTrue(merged || Arrays.stream(c.getInterfaces()).anyMatch(i -> i.getName().equals(name)), m + " on " + c);
        }
    }

    @Test
    void accessorReadsPos() {
        MinecraftServer s = TestGame.server();
        class_3222 p = TestGame.player(s, class_1937.field_25179, 12.5, 70, -3.25);
        assertEquals(new class_243(12.5, 70, -3.25), ((EntityAccessor) p).getPos());
        // The check runs after a move and a tick, so a position kept from spawn would fail.
        p.method_5814(-7, 64, 100);
        TestGame.tick(s, 1);
        assertEquals(p.method_19538(), ((EntityAccessor) p).getPos());
        assertEquals(-7, ((EntityAccessor) p).getPos().field_1352);
    }
}
