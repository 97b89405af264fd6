// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1972;

public final class BiomeSelectors {
    private BiomeSelectors() {}

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // This stub checks a fixed biome list, where Fabric API asks the overworld's biome source.
        return ctx -> class_1972.OVERWORLD.contains(ctx.getBiomeKey());
    }
}
