/*
 * Injects at the start of class_758's applyFog and cancels the call whenever
 * TemplateMod.CONFIG.isUltraLowMode is true, so the rest of that method is skipped.
 */
package com.example.mixin;

import com.example.TemplateMod;

import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
class BackgroundMixin {
    @Inject(method = "applyFog", at = @At("HEAD"), cancellable = true)
    private static void stopFog(CallbackInfo ci) {
        if (TemplateMod.CONFIG.isUltraLowMode) {
            ci.cancel(); // フォグ計算をここで打ち切る
        }
    }
}
