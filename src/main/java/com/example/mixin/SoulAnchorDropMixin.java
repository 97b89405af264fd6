package com.example.mixin;

import com.example.item.ModItems;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class SoulAnchorDropMixin {
    /**
     * Cancelling at HEAD skips the whole drop, so worn armor is kept too; ArmorTest expects the
     * helmet back after respawn.
     */
    @Inject(method = "dropInventory", at = @At("HEAD"), cancellable = true)
    private void onDropInventory(CallbackInfo ci) {
        // With a Soul Anchor anywhere in the inventory nothing is dropped at death, so the copy at
        // respawn (SoulAnchorCopyMixin) still finds the whole inventory.
        class_1657 player = (class_1657) (Object) this;
        // The first anchor found ends the scan. The stack size and which slot it is in do not
        // matter.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(ModItems.SOUL_ANCHOR)) {
                ci.cancel();
                return;
            }
        }
    }
}
