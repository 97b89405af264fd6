// Stand-in for Minecraft's World: a flat block store, block entities, entities, biome areas, time and recorded effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = key("overworld"); // OVERWORLD
    public static final class_5321<class_1937> field_25180 = key("the_nether"); // NETHER
    public static final class_5321<class_1937> field_25181 = key("the_end"); // END
    public static final int BOTTOM_Y = -64, TOP_Y = 320, GROUND_TOP_Y = 63;

    /** Something shown or heard (or a chunk ticket), recorded so tests can see it. */
    public record Effect(String kind, Object what, double x, double y, double z) {}

    public enum class_7867 { NONE, BLOCK, field_40888, TNT } // ExplosionSourceType (field_40888 = MOB)

    public boolean field_9236; // isClient
    public final class_5819 field_9229 = class_5819.method_43047(); // random
    public boolean peaceful;
    public final List<Effect> effects = new ArrayList<>();

    private record BiomeArea(int minX, int minZ, int maxX, int maxZ, class_5321<class_1959> key) {}

    private final class_5321<class_1937> key;
    private final class_8109 damageSources = new class_8109();
    private final class_5321<class_1959> defaultBiome;
    private final List<BiomeArea> biomeAreas = new ArrayList<>();
    // Blocks differing from the flat floor, by packed position; bounds of what was ever set; highest set y per column.
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE,
            minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
    private final Map<Long, Integer> columnTop = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private long time, lunarTime;

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
        defaultBiome = key == field_25180 ? class_1972.NETHER_WASTES : key == field_25181 ? class_1972.THE_END : class_1972.PLAINS;
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_7924.field_41223, new class_2960("minecraft", path));
    }

    public void record(String kind, Object what, double x, double y, double z) { effects.add(new Effect(kind, what, x, y, z)); }

    public class_5321<class_1937> method_27983() { return key; } // getRegistryKey
    @Override public boolean method_8608() { return field_9236; } // isClient
    /** getServer: a plain world (a client's) has none. */
    @Override public MinecraftServer method_8503() { return null; }
    @Override public class_5819 method_8409() { return field_9229; } // getRandom
    public class_8109 method_48963() { return damageSources; } // getDamageSources
    /**
     * A fixed point above the floor here, where Minecraft reads it from the world's properties.
     */
    public class_2338 method_43126() { return new class_2338(0, GROUND_TOP_Y + 1, 0); } // getSpawnPos

    public long method_8510() { return time; } // getTime
    public void setTime(long time) { this.time = time; }
    @Override public long method_30271() { return lunarTime; } // getLunarTime
    public void setTimeOfDay(long lunarTime) { this.lunarTime = lunarTime; }

    // ---- biomes ----
    public void setBiome(int minX, int minZ, int maxX, int maxZ, class_5321<class_1959> key) {
        biomeAreas.add(new BiomeArea(Math.min(minX, maxX), Math.min(minZ, maxZ), Math.max(minX, maxX), Math.max(minZ, maxZ), key));
    }
    public class_5321<class_1959> getBiomeKey(class_2338 pos) { return biomeAt(pos.method_10263(), pos.method_10260()); }
    protected class_5321<class_1959> biomeAt(int x, int z) {
        for (int i = biomeAreas.size() - 1; i >= 0; i--) { // the latest area wins
            BiomeArea a = biomeAreas.get(i);
            if (x >= a.minX && x <= a.maxX && z >= a.minZ && z <= a.maxZ) return a.key;
        }
        return defaultBiome;
    }

    // ---- blocks ----
    private static long pack(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    private static long column(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }
    private static class_2680 floor(int y) {
        return y == BOTTOM_Y ? class_2246.field_9987.method_9564()
                : y > BOTTOM_Y && y <= GROUND_TOP_Y ? class_2246.STONE.method_9564() : class_2246.field_10124.method_9564();
    }

    private class_2680 stateAt(int x, int y, int z) {
        if (x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ) {
            class_2680 s = blocks.get(pack(x, y, z));
            if (s != null) return s;
        }
        return floor(y);
    }

    @Override public class_2680 method_8320(class_2338 pos) { return stateAt(pos.method_10263(), pos.method_10264(), pos.method_10260()); } // getBlockState
    @Override public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); } // isAir
    /**
     * Fixed for every dimension, like the height check in setBlockState, though Minecraft's nether
     * spans y 0 to 255 rather than -64 to 319.
     */
    @Override public int method_31607() { return BOTTOM_Y; } // getBottomY

    /** getTopY: one above the highest non-air block of the column (the bottom y when all is air). */
    @Override public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored and any non-air block counts, while Minecraft's types
        // differ, so its ocean-floor heightmap skips water.
        Integer top = columnTop.get(column(x, z));
        for (int y = top == null ? GROUND_TOP_Y : Math.max(top, GROUND_TOP_Y); y >= BOTTOM_Y; y--)
            if (!stateAt(x, y, z).method_26215()) return y + 1;
        return BOTTOM_Y;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); } // setBlockState

    /** setBlockState: false when out of the height range or unchanged. Flag 2 notifies listeners. */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int x = pos.method_10263(), y = pos.method_10264(), z = pos.method_10260();
        if (y < BOTTOM_Y || y >= TOP_Y) return false;
        class_2680 old = stateAt(x, y, z);
        if (old == state) return false;
        long k = pack(x, y, z);
        if (state == floor(y)) blocks.remove(k);
        else {
            blocks.put(k, state);
            minX = Math.min(minX, x); maxX = Math.max(maxX, x); minY = Math.min(minY, y); maxY = Math.max(maxY, y);
            minZ = Math.min(minZ, z); maxZ = Math.max(maxZ, z);
            columnTop.merge(column(x, z), y, Math::max);
        }
        class_2586 be = blockEntities.get(k);
        if (be != null && old.getBlock() != state.getBlock()) { blockEntities.remove(k); be = null; }
        if (be != null) be.setCachedState(state);
        else if (state.getBlock() instanceof class_2343 provider) {
            be = provider.method_10123(new class_2338(x, y, z), state);
            if (be != null) {
                be.field_11863 = this;
                blockEntities.put(k, be);
            }
        }
        // Only flag 2 is read: unlike Minecraft's, flag 1 updates no neighbours, and no block is
        // told it was placed or replaced.
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        return true;
    }

    public class_2586 getBlockEntity(class_2338 pos) { return blockEntities.get(pack(pos.method_10263(), pos.method_10264(), pos.method_10260())); }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { // updateListeners
        record("block_update", newState, pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    // ---- effects ----
    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Sounds and events are only recorded here, never played or sent to players.
        record("sound", sound, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        record("sound", sound, x, y, z);
    }
    @Override public void method_20290(int eventId, class_2338 pos, int data) { // syncWorldEvent
        record("event", eventId, pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
    /**
     * Unlike Minecraft's, this only records the blast: no block is broken and no entity is hurt or
     * pushed.
     */
    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 source) { // createExplosion
        record("explosion", power, x, y, z);
        return new class_1927(this, entity, x, y, z, power, createFire, source);
    }

    // ---- entities ----
    private boolean isLive(class_1297 e) { return !e.method_31481() && e.method_37908() == this; }

    @Override public boolean method_8649(class_1297 entity) { // spawnEntity
        if (entity.method_31481()) return false;
        for (class_1297 e : entities)
            if (e != entity && isLive(e) && e.method_5667().equals(entity.method_5667())) return false;
        if (entity.method_37908() != this) entity.setWorld(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** The live entities (not removed, still in this world). */
    public List<class_1297> getEntities() {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) if (isLive(e)) out.add(e);
        return out;
    }

    protected <T> List<T> entitiesOf(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) if (type.isInstance(e) && isLive(e)) out.add(type.cast(e));
        return out;
    }

    /** Ticks every live entity (over a copy: ticks spawn and remove entities), then drops the removed ones. */
    public void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities)) if (isLive(e)) e.method_5773();
        entities.removeIf(e -> !isLive(e));
    }

    /**
     * Spectators are included here; Minecraft's version leaves them out.
     */
    @Override public List<class_1297> method_8335(class_1297 except, class_238 box) { // getOtherEntities
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && isLive(e) && box.intersects(e.method_5829())) out.add(e);
        return out;
    }

    @Override public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> out = new ArrayList<>();
        for (T e : entitiesOf(type)) if (box.intersects(e.method_5829()) && predicate.test(e)) out.add(e);
        return out;
    }

    @Override public List<? extends class_1657> method_18456() { return entitiesOf(class_1657.class); } // getPlayers

    @Override public class_1657 method_18470(UUID uuid) { // getPlayerByUuid
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    /** getClosestPlayer within maxDistance (any distance if negative) matching the predicate (if any). */
    @Override public class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
        class_1657 best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 p : method_18456()) {
            double d = p.method_5649(x, y, z);
            // Both checks use <=, where Minecraft's use <: a player exactly at maxDistance counts
            // here, and on a tie the later player wins rather than the first.
            if (d <= bestSq && (predicate == null || predicate.test(p))) { best = p; bestSq = d; }
        }
        return best;
    }

    @Override public String toString() { return "World[" + key.getValue() + "]"; }
}
