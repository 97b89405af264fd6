/*
 * Declares BGM_PHASE, a shared static Integer handle built through class_2945.method_12791 for
 * class_1510.
 */
package com.example;

import net.minecraft.class_1510;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class DragonBgmConstants {
    public static final class_2940<Integer> BGM_PHASE = class_2945.method_12791(class_1510.class, class_2943.field_13327);
}
