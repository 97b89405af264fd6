/*
 * Reports whether an entity's world has field_9236 set; the class_1510 overload reads the same
 * flag.
 */
package com.example.util;

import net.minecraft.class_1309;
import net.minecraft.class_1510;

public class DragonHelper {
    public static boolean isClient(class_1309 entity) {
        return entity.method_37908().field_9236;
    }

    public static boolean isClient(class_1510 dragon) {
        return dragon.method_37908().field_9236;
    }
}
