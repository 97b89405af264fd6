/*
 * Screens hits on class_1508 using the tags of its owner, field_7007. The same three wait windows
 * as the main dragon refuse every hit. Otherwise the hit is refused when method_5529 is not a
 * class_1657, or when method_5526 is a class_1676 after "roar_done1". In Mixin, setReturnValue
 * also cancels the call, so each refusal ends damage early.
 */
package com.example.mixin;

import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1508.class)
public abstract class EnderDragonPartMixin {
    @Shadow @Final public class_1510 field_7007;

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void ironWallGuard(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // With no owner, no tags can be read, and the hit proceeds unchanged.
        if (this.field_7007 == null) return;
        Set<String> tags = this.field_7007.method_5752();
        boolean isBeforeFirst = !tags.contains("first");
        boolean isWaiting1 = tags.contains("roar_start1") && !tags.contains("phase2_active");
        boolean isWaiting2 = tags.contains("roar_start2") && !tags.contains("final_phase_active");

        if (isBeforeFirst || isWaiting1 || isWaiting2) { cir.setReturnValue(false); cir.cancel(); return; }
        // A null method_5529 also fails the instanceof test, so hits with no attacker are refused.
        if (!(source.method_5529() instanceof class_1657)) { cir.setReturnValue(false); return; }
        // After "roar_done1", only hits whose method_5526 is not a class_1676 get through.
        if (tags.contains("roar_done1") && source.method_5526() instanceof class_1676) { cir.setReturnValue(false); return; }
    }

}
