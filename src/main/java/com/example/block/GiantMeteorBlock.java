package com.example.block;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * The meteor block: meteors place it with NATURAL set, and only natural blocks shield from the dragon's blast.
 */
public class GiantMeteorBlock extends class_2248 implements class_2343 {
    /**
     * Only meteor blocks with this set to true shield from the dragon's blast, as
     * DragonFinaleTest's drop test checks. The constructor makes false the default.
     */
    public static final class_2746 NATURAL = class_2746.method_11825("natural");

    public GiantMeteorBlock(class_4970.class_2251 settings) {
        super(settings);
        // A placed block is not natural; meteors set the property on the blocks they build.
        method_9590(method_9595().method_11664().method_11657(NATURAL, false));
    }

    /**
     * Registers NATURAL in this block's states. The default state set in the constructor can only
     * carry a property that is registered here.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NATURAL);
    }

    /**
     * Every meteor block carries its own block entity, made for its position and state.
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GiantMeteorBlockEntity(pos, state);
    }
}
