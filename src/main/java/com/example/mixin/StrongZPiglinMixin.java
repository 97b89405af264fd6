/*
 * Changes class_1590 in the class_1937.field_25179 world. Its static canSpawn check is forced to
 * pass at night there, and initCustomGoals ends by setting the field_23721 base value to 20. Both
 * hooks leave other worlds untouched.
 */
package com.example.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1590;
import net.minecraft.class_1642;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1590.class)
public abstract class StrongZPiglinMixin extends class_1642 {
    /**
     * Needed for the class to compile as a subclass of class_1642. That subclassing lets the
     * injected methods call inherited members on this.
     */
    public StrongZPiglinMixin(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "canSpawn", at = @At("HEAD"), cancellable = true)
    private static void customSpawnCheck(class_1299<class_1590> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random, CallbackInfoReturnable<Boolean> cir) {
        // オーバーワールドでは夜間（時刻13000以降）に出現を許可する
        if (world instanceof class_3218 serverWorld && serverWorld.method_27983() == class_1937.field_25179) {
            // Example: 37500 % 24000 = 13500, so the check passes. 30000 gives 6000, so no value
            // is set and the original canSpawn logic decides. This hook only ever forces true,
            // never false.
            boolean isNight = world.method_30271() % 24000L >= 13000L;
            if (isNight) {
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "initCustomGoals", at = @At("TAIL"))
    private void setStrongAttack(CallbackInfo ci) {
        // Runs at the tail, after the original goals are set up, and only in the field_25179
        // world.
        if (this.method_37908().method_27983() == class_1937.field_25179) {
            // オーバーワールドなら攻撃力を20にする
            if (this.method_5996(class_5134.field_23721) != null) {
                this.method_5996(class_5134.field_23721).method_6192(20.0);
            }
        }
    }
}
