/*
 * Exposes class_1297's pos field through getPos() on any class_1297 cast to this interface.
 */
package com.example.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAccessor {
    @Accessor("pos")
    class_243 getPos(); // Entity.pos のゲッターを公開
}
