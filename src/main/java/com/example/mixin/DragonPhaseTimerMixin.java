/*
 * Counts ticks in a per-entity field to turn timer tags into phase tags. While "first" is absent,
 * it adds "first" after 200 counted ticks. While "start_timer1" or "start_timer3" is present, it
 * waits 200 ticks and then swaps that tag for "phase2_active" or "final_phase_active". Only one
 * branch runs per tick, in the order shown, and the counter returns to zero at each switch and
 * whenever no timer applies.
 */
package com.example.mixin;

import java.util.Set;

import net.minecraft.class_1510;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class DragonPhaseTimerMixin {

    @Unique
    private int internalTimer = 0;

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void handleTagTimer(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        if (dragon.method_37908().field_9236) return;

        Set<String> tags = dragon.method_5752();

        if (!tags.contains("first")) {
            internalTimer++;
            if (internalTimer >= 200) {
                tags.add("first");
                internalTimer = 0;
            }
        }
        else if (tags.contains("start_timer1")) {
            internalTimer++;
            if (internalTimer >= 200) {
                tags.add("phase2_active");
                tags.remove("start_timer1");
                internalTimer = 0;
            }
        }
        else if (tags.contains("start_timer3")) {
            internalTimer++;
            if (internalTimer >= 200) {
                tags.add("final_phase_active");
                tags.remove("start_timer3");
                internalTimer = 0;
            }
        }
        else {
            // With no pending timer the counter stays at 0, so a newly added start_timer tag
            // always waits the full 200 ticks.
            internalTimer = 0;
        }
    }
}
