/*
 * Gives a class_1657 wearing all four ModItems END pieces a set bonus, using hooks on class_1309.
 * Each tick it syncs field_7478 with the set, method_7337 or method_7325. It also adds two
 * attribute modifiers under fixed UUIDs, heals every 20 ticks and keeps an endless field_5925
 * effect, and it removes these when the set is broken. It cancels takeKnockback and clears
 * field_6037 after a hit that lands. Incoming damage is cut to 10 percent, or 5 percent from an
 * attacker tagged "roar_done3", except for sources in field_42242.
 */
package com.example.mixin;

import com.example.item.ModItems;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class EndArmorMixin {

    /**
     * With fixed ids, applyAttr can see its own modifier and removeAttr can take it off, so
     * repeated ticks never stack the bonus.
     */
    @Unique private static final UUID HP_MOD_ID = UUID.fromString("11111111-1111-1111-1111-111111111111");
    @Unique private static final UUID KB_MOD_ID = UUID.fromString("22222222-2222-2222-2222-222222222222");

    @Inject(method = "tick", at = @At("HEAD"))
    private void applySetEffects(CallbackInfo ci) {
        if ((Object) this instanceof class_1657 player) {
            boolean fullSet = isFullEndSet(player);
            boolean canFly = fullSet || player.method_7337() || player.method_7325();
            // The value is written and method_7355 is called only when it changes, not every tick.
            // Losing the ability also sets field_7479 to false.
            if (player.method_31549().field_7478 != canFly) {
                player.method_31549().field_7478 = canFly;
                if (!canFly && player.method_31549().field_7479) player.method_31549().field_7479 = false;
                player.method_7355();
            }

            if (fullSet) {
                applyAttr(player, class_5134.field_23716, 120.0, HP_MOD_ID);
                applyAttr(player, class_5134.field_23718, 1.0, KB_MOD_ID);
                // field_6012 % 20 makes method_6025(30) run on one tick in every twenty.
                if (player.field_6012 % 20 == 0) player.method_6025(30.0f);
                // The effect is added with duration -1 only when it is absent. The else branch
                // removes only an effect whose method_5584 is -1, so a finite one from elsewhere
                // is kept.
                if (!player.method_6059(class_1294.field_5925)) player.method_6092(new class_1293(class_1294.field_5925, -1, 0, true, false, false));
            } else {
                removeAttr(player, class_5134.field_23716, HP_MOD_ID);
                removeAttr(player, class_5134.field_23718, KB_MOD_ID);
                if (player.method_6059(class_1294.field_5925)) {
                    class_1293 effect = player.method_6112(class_1294.field_5925);
                    if (effect != null && effect.method_5584() == -1) player.method_6016(class_1294.field_5925);
                }
            }
        }
    }

    @Inject(method = "takeKnockback", at = @At("HEAD"), cancellable = true)
    private void cancelKnockback(double strength, double x, double z, CallbackInfo ci) {
        // Knockback is skipped only for a player in the full set; all other entities keep it.
        if ((Object) this instanceof class_1657 player && isFullEndSet(player)) ci.cancel();
    }

    @Inject(method = "damage", at = @At("RETURN"))
    private void preventVelocityUpdate(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // This runs only when damage returned true and the full set is worn.
        if (cir.getReturnValue() && (Object) this instanceof class_1657 player && isFullEndSet(player)) {
            player.field_6037 = false;
        }
    }

    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float reduceDmg(float amount, class_1282 source) {
        // For example, a 20-point hit becomes 2, or 1 from an attacker tagged "roar_done3".
        // Sources in field_42242 pass through unchanged.
        if ((Object) this instanceof class_1657 player && (isFullEndSet(player) && !source.method_48789(class_8103.field_42242))) {
            // A null method_5529 falls through to the 10 percent rate.
            if (source.method_5529() != null && source.method_5529().method_5752().contains("roar_done3")) return amount * 0.05f;
            return amount * 0.1f;
        }
        return amount;
    }

    @Unique private boolean isFullEndSet(class_1657 player) {
        // Needs exactly these four items in the four slots; a missing piece fails the whole check.
        return player.method_6118(class_1304.field_6169).method_31574(ModItems.END_HELMET) &&
                player.method_6118(class_1304.field_6174).method_31574(ModItems.END_CHESTPLATE) &&
                player.method_6118(class_1304.field_6172).method_31574(ModItems.END_LEGGINGS) &&
                player.method_6118(class_1304.field_6166).method_31574(ModItems.END_BOOTS);
    }
    @Unique private void applyAttr(class_1657 player, class_1320 attr, double val, UUID id) {
        class_1324 inst = player.method_5996(attr);
        // The modifier uses operation field_6328 and is added only when method_6199 finds nothing
        // under this id. Attributes the player lacks (null instance) are skipped.
        if (inst != null && inst.method_6199(id) == null) inst.method_26835(new class_1322(id, "end_armor_bonus", val, class_1322.class_1323.field_6328));
    }
    @Unique private void removeAttr(class_1657 player, class_1320 attr, UUID id) {
        class_1324 inst = player.method_5996(attr);
        if (inst != null && inst.method_6199(id) != null) inst.method_6200(id);
    }
}
