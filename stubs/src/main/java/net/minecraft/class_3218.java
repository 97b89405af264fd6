// Stand-in for Minecraft's ServerWorld (server link, chunk manager, the End fight, particles, biome search, mob spawning).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Pair;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215(this);
    private final class_2881 fight;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
        fight = key == field_25181 ? new class_2881(this) : null;
    }

    @Override public MinecraftServer method_8503() { return server; } // getServer
    public class_2995 method_14170() { return server.method_3845(); } // getScoreboard
    public class_3215 method_14178() { return chunkManager; } // getChunkManager
    public class_2881 method_29198() { return fight; } // getEnderDragonFight (null outside the End)

    /** One world tick: time and lunar time +1, entities, then the End fight. */
    public void tick() {
        setTime(method_8510() + 1);
        setTimeOfDay(method_30271() + 1);
        tickEntities();
        if (fight != null) fight.method_12538();
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        record("particle", particle, x, y, z);
        // Counts every player in the world. Minecraft counts only players near enough to receive
        // the particles.
        return method_18456().size(); // the players it was sent to
    }

    @Override public List<class_3222> method_18456() { return entitiesOf(class_3222.class); } // getPlayers

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) { // getPlayers
        List<class_3222> out = new ArrayList<>();
        for (class_3222 p : method_18456()) if (predicate.test(p)) out.add(p);
        return out;
    }

    public List<class_1510> method_18776() { // getAliveEnderDragons
        List<class_1510> out = new ArrayList<>();
        for (class_1510 d : entitiesOf(class_1510.class)) if (d.method_5805()) out.add(d);
        return out;
    }

    /**
     * locateBiome: searches square rings of the horizontal step around the origin, out to the radius, and returns the
     * nearest matching spot of the first ring that has one (at the origin's y; biomes here are per column, so the
     * vertical step is not used), or null.
     */
    public Pair<class_2338, class_6880<class_1959>> method_42108(Predicate<class_6880<class_1959>> predicate, class_2338 origin,
                                                                int radius, int horizontalStep, int verticalStep) {
        Map<class_5321<class_1959>, Boolean> tested = new HashMap<>();
        int ox = origin.method_10263(), oz = origin.method_10260(), step = Math.max(1, horizontalStep);
        for (int r = 0; r * step <= radius; r++) {
            int bestX = 0, bestZ = 0;
            long bestSq = Long.MAX_VALUE;
            class_5321<class_1959> bestKey = null;
            for (int dx = -r; dx <= r; dx++) {
                boolean edge = Math.abs(dx) == r;
                for (int dz = -r; dz <= r; dz += edge ? 1 : 2 * r) {
                    int x = ox + dx * step, z = oz + dz * step;
                    class_5321<class_1959> key = biomeAt(x, z);
                    long sq = (long) dx * dx + (long) dz * dz;
                    if (sq < bestSq && tested.computeIfAbsent(key, k -> predicate.test(class_1972.entry(k)))) {
                        bestX = x; bestZ = z; bestSq = sq; bestKey = key;
                    }
                }
            }
            if (bestKey != null) return Pair.of(new class_2338(bestX, origin.method_10264(), bestZ), class_1972.entry(bestKey));
        }
        return null;
    }

    /** The natural spawner's pass: each added spawn entry near each player (a random spot within 24 blocks, on top). */
    public void spawnMobs() {
        for (class_3222 player : method_18456())
            for (BiomeModifications.SpawnEntry entry : BiomeModifications.SPAWNS) {
                int x = (int) Math.floor(player.method_23317()) + field_9229.method_43048(49) - 24;
                int z = (int) Math.floor(player.method_23321()) + field_9229.method_43048(49) - 24;
                class_2338 pos = new class_2338(x, method_8624(class_2902.class_2903.field_13197, x, z), z);
                class_5321<class_1959> biome = getBiomeKey(pos);
                BiomeSelectionContext context = () -> biome;
                if (!entry.selector().test(context) || !entry.type().canSpawn(this, class_3730.NATURAL, pos, field_9229)) continue;
                int count = entry.minGroupSize() + field_9229.method_43048(Math.max(1, entry.maxGroupSize() - entry.minGroupSize() + 1));
                for (int i = 0; i < count; i++) {
                    class_1297 mob = entry.type().method_5883(this);
                    if (mob == null) break;
                    mob.method_5808(x + 0.5, pos.method_10264(), z + 0.5, field_9229.method_43057() * 360f, 0f);
                    method_8649(mob);
                }
            }
    }
}
