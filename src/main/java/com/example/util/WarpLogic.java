/*
 * Finds a spot in the class_1972.field_22075 biome near a given block and drops it onto ground.
 * The code calls method_42108 with the values 10000, 32 and 64, then scans the found column
 * downward from y=120 to 31. It looks for a block passing method_26225 with empty space above and
 * returns the position above that block.
 */
package com.example.util;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

public class WarpLogic {
    public static class_2338 getWarpedForestPos(class_3218 world, class_2338 playerPos) {
        Pair<class_2338, class_6880<class_1959>> result = world.method_42108(
            entry -> entry.method_40225(class_1972.field_22075),
            playerPos, 10000, 32, 64
        );
        if (result != null) {
            class_2338 target = result.getFirst();
            for (int y = 120; y > 30; y--) {
                class_2338 check = new class_2338(target.method_10263(), y, target.method_10260());
                if (world.method_8320(check).method_26225() && world.method_22347(check.method_10084())) {
                    return check.method_10084();
                }
            }
            // When no block in that range qualifies, the unadjusted search result is returned;
            // null means the search found nothing.
            return target;
        }
        return null;
    }
}
