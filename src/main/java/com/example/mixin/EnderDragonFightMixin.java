/*
 * Cancels class_2881's dragonKilled at its head for any dragon that lacks "final_phase_active".
 * The handler's own steps therefore run only after DragonPhaseTimerMixin has added that tag.
 */
package com.example.mixin;

import net.minecraft.class_1510;
import net.minecraft.class_2881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2881.class)
public class EnderDragonFightMixin {

    // 드래곤이 죽었을 때 호출되는 메소드입니다.
    @Inject(method = "dragonKilled", at = @At("HEAD"), cancellable = true)
    private void onDragonKilled(class_1510 dragon, CallbackInfo ci) {
        // 'final_phase_active' 태그가 없다면 이벤트를 취소합니다.
        if (!dragon.method_5752().contains("final_phase_active")) {
            ci.cancel();
        }
    }
}
