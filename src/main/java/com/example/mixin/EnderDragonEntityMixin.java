/*
 * Makes class_1510 hard to end and gates its damage by the stage tags shared with the other dragon
 * mixins. A new instance gets 1e15 max health. method_5650 and updatePostDeath are blocked until
 * "end" exists, and every hit is refused before "first" and during the two roar waits. Hits that
 * land are cut to a tenth and leave motion unchanged. Each tick raises health once per roar stage
 * to 3e15 or 6e15, adds the next timer tag, and regenerates 1e13 every 20 ticks outside the roar
 * windows.
 */
package com.example.mixin;

import com.example.util.DragonHelper;

import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1510;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1510.class, priority = 1000)
public abstract class EnderDragonEntityMixin extends class_1309 {
    protected EnderDragonEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }
    @Unique private int dragonHealTimer = 0;
    /**
     * Starts at 1e16. Each reduced hit before "final_phase_active" lowers it, floored at 0, and it
     * is forced to 0 once that tag exists.
     */
    @Unique private double dragonHiddenHP = 1e16;
    @Unique private boolean recoveredDone1 = false;
    @Unique private boolean recoveredDone3 = false;
    /**
     * Captured at the head of damage and written back at its return, so a hit does not change the
     * motion.
     */
    @Unique private class_243 preDamageVelocity = class_243.field_1353;

    /**
     * The call is passed on only once "end" exists; otherwise it does nothing.
     */
    @Override public void method_5650(class_1297.class_5529 reason) { if (this.method_5752().contains("end")) super.method_5650(reason); }
    /**
     * The empty body makes calls to method_6005 on this class do nothing.
     */
    public void method_6005(double strength, double x, double z) {}

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onDragonSpawn(class_1299<? extends class_1510> type, class_1937 world, CallbackInfo ci) {
        if (world.field_9236) return;
        class_1510 dragon = (class_1510) (Object) this;
        class_1324 maxAttr = dragon.method_5996(class_5134.field_23716);
        // Health is set right after the maximum is raised, so the entity starts full at 1e15. This
        // is skipped when field_9236 is set or the attribute is null.
        if (maxAttr != null) { maxAttr.method_6192(1e15); dragon.method_6033(1e15f); }
    }

    @Inject(method = "updatePostDeath", at = @At("HEAD"), cancellable = true)
    private void preventDragonDeath(CallbackInfo ci) {
        // Until "end" exists, health at or below 0 is raised to 0.1 and the call is cancelled
        // every time, so the method's own steps never run.
        if (!this.method_5752().contains("end")) { if (this.method_6032() <= 0) this.method_6033(0.1f); ci.cancel(); }
    }

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void cancelDamageInAnimation(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        this.preDamageVelocity = this.method_18798();
        Set<String> tags = this.method_5752();
        // Hits are refused before "first" and in the two windows from each roar start to its phase
        // tag. preDamageVelocity is stored before this check.
        boolean isBeforeFirst = !tags.contains("first");
        boolean isWaiting1 = tags.contains("roar_start1") && !tags.contains("phase2_active");
        boolean isWaiting2 = tags.contains("roar_start2") && !tags.contains("final_phase_active");
        if (isBeforeFirst || isWaiting1 || isWaiting2) { cir.setReturnValue(false); cir.cancel(); }
    }

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void manageDragonStatus(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        if (DragonHelper.isClient(dragon)) return;
        Set<String> tags = dragon.method_5752();
        // Each roar stage raises health once to a new maximum and starts the next phase timer; the
        // flags are not saved, and each drops with its tag so that a reset fight starts over.
        recoveredDone1 &= tags.contains("roar_done1"); recoveredDone3 &= tags.contains("roar_done3");
        if (tags.contains("roar_done1") && !recoveredDone1) { setMaxHealth(dragon, 3e15); dragon.method_6033(3e15f); dragon.method_5780("start_timer1"); recoveredDone1 = true; }
        if (tags.contains("roar_done3") && !recoveredDone3) { setMaxHealth(dragon, 6e15); dragon.method_6033(6e15f); dragon.method_5780("start_timer3"); recoveredDone3 = true; }
        // dragonHiddenHP stays 0 from here on, since reduceDragonDamage stops lowering it once
        // this tag exists.
        if (tags.contains("final_phase_active")) dragonHiddenHP = 0;
        // Regeneration pauses from "roar_start1" to "roar_done1" and from "roar_start2" to
        // "roar_done3", and it stops for good after "end".
        boolean regenLocked1 = tags.contains("roar_start1") && !tags.contains("roar_done1");
        boolean regenLocked2 = tags.contains("roar_start2") && !tags.contains("roar_done3");
        boolean isEnd = tags.contains("end");
        if (!regenLocked1 && !regenLocked2 && !isEnd) {
            // The counter advances only while regeneration is allowed, so a paused span keeps its
            // count. For example, 2.995e15 plus 1e13 with max 3e15 is capped at 3e15.
            if (++dragonHealTimer >= 20) {
                double currentH = dragon.method_6032(); double maxH = dragon.method_6063(); double regenAmount = 1e13;
                dragon.method_6033((float) Math.min(maxH, currentH + regenAmount)); dragonHealTimer = 0;
            }
        }
    }

    @Inject(method = "damage", at = @At("RETURN"))
    private void preventVelocityUpdate(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Runs on every call that reaches return. It puts back the motion saved at the head and
        // sets field_6037, field_6007 and field_6235.
        if (preDamageVelocity != null) this.method_18799(preDamageVelocity);
        this.field_6037 = false;
        this.field_6007 = true;
        this.field_6235 = 0;
    }

    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float reduceDragonDamage(float amount, class_1282 source) {
        // For example, 50 becomes 5. Before "final_phase_active" the same 5 is also taken from
        // dragonHiddenHP; both paths return the reduced amount.
        float reducedAmount = amount * 0.1f;
        if (!this.method_5752().contains("final_phase_active")) { dragonHiddenHP -= reducedAmount; if (dragonHiddenHP < 0) dragonHiddenHP = 0; return reducedAmount; }
        return reducedAmount;
    }

    @Unique private void setMaxHealth(class_1510 dragon, double value) {
        class_1324 maxAttr = dragon.method_5996(class_5134.field_23716);
        if (maxAttr != null) maxAttr.method_6192(value);
    }
}
