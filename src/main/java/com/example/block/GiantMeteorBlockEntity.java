/*
 * Block entity for the meteor block that keeps one boolean, isNatural, which starts true. It saves
 * the flag to NBT and reads it back. setNatural changes the flag, marks the entity dirty and, only
 * when field_11863 is set and field_9236 is false, calls method_8413. toUpdatePacket, method_38235
 * and method_16887 wire up the block entity's update packet and initial NBT.
 */
package com.example.block;

import com.example.TemplateMod;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

public class GiantMeteorBlockEntity extends class_2586 {
    private boolean isNatural = true;

    public GiantMeteorBlockEntity(class_2338 pos, class_2680 state) {
        super(TemplateMod.METEOR_BLOCK_ENTITY, pos, state);
    }

    public void setNatural(boolean natural) {
        this.isNatural = natural;
        this.method_5431();
        // 关键：通知客户端同步
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public boolean isNatural() {
        return isNatural;
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // NBT without the tag resets the flag to true, the same as a newly built entity, instead
        // of keeping whatever value was in memory.
        if (nbt.method_10545("isNatural")) {
            this.isNatural = nbt.method_10577("isNatural");
        } else {
            this.isNatural = true;
        }
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10556("isNatural", isNatural);
        // A debug string is written on every save; method_11014 never reads it back.
        nbt.method_10582("debug", "sync_active");
    }

    @Override
    public class_2596 method_38235() {
        return toUpdatePacket();
    }
}
