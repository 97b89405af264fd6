/*
 * On respawn after death (alive false), the new class_3222 receives the whole old inventory
 * through method_7377, but only if some old slot holds ModItems.SOUL_ANCHOR. When alive is true,
 * the hook does nothing.
 */
package com.example.mixin;

import com.example.item.ModItems;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class SoulAnchorCopyMixin {
    @Inject(method = "copyFrom", at = @At("TAIL"))
    private void onCopyFrom(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        if (!alive) {
            // 死亡後のリスポーン時、旧インベントリに「ソウルアンカー」があれば
            // インベントリ全体を新しいプレイヤーへ引き継ぐ
            boolean hasAnchor = false;
            // Checks slots 0 through method_5439() - 1 and stops at the first anchor found.
            for (int i = 0; i < oldPlayer.method_31548().method_5439(); i++) {
                if (oldPlayer.method_31548().method_5438(i).method_31574(ModItems.SOUL_ANCHOR)) {
                    hasAnchor = true;
                    break;
                }
            }
            
            if (hasAnchor) {
                class_3222 newPlayer = (class_3222) (Object) this;
                newPlayer.method_31548().method_7377(oldPlayer.method_31548());
            }
        }
    }
}
