// Stand-in for Fabric API's BiomeModifications (keeps the added spawn entries for the natural spawner).
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    private BiomeModifications() {}

    public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
                             int weight, int minGroupSize, int maxGroupSize) {}

    /** Every spawn entry added, in order. */
    public static final List<SpawnEntry> SPAWNS = new CopyOnWriteArrayList<>();

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
                                int weight, int minGroupSize, int maxGroupSize) {
        // Only records the entry; Fabric API edits the selected biomes' spawns.
        SPAWNS.add(new SpawnEntry(selector, group, type, weight, minGroupSize, maxGroupSize));
    }
}
