/*
 * Advances the stage tags of class_1510 from currentHp on every tickMovement. At 1.1 or below it
 * adds "roar_start1", then adds "roar_start2" once "phase2_active" is also present. At 1.0 or
 * below it adds "end" once "roar_start2" and "final_phase_active" are present. Each tag is added
 * at most once and none is removed here; "phase2_active" and "final_phase_active" are set by
 * DragonPhaseTimerMixin.
 */
package com.example.mixin;

import java.util.Set;

import net.minecraft.class_1510;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class DragonPhaseTagMixin {

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void handleTagsOnly(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        if (dragon.method_37908().field_9236) return;

        float currentHp = dragon.method_6032();
        Set<String> tags = dragon.method_5752();

        // roar_start1 추가
        if (currentHp <= 1.1f && !tags.contains("roar_start1")) {
            tags.add("roar_start1");
        }

        // roar_start2 추가
        if (currentHp <= 1.1f && tags.contains("roar_start1") && 
            tags.contains("phase2_active") && !tags.contains("roar_start2")) {
            tags.add("roar_start2");
        }

        // end 추가
        if (currentHp <= 1.0f && tags.contains("roar_start2") && 
            tags.contains("final_phase_active") && !tags.contains("end")) {
            tags.add("end");
        }
    }
}
