/*
 * At the end of each tickMovement of a class_1510, restyles the fight's bar, the entity's glowing
 * team, its aura particles and its periodic area damage according to its tags. There are three
 * stages, chosen by roar_done3 first, then roar_done1, then neither, and nothing happens when
 * method_8608() is true or the entity has the end tag. The bar is reached by reflection on the
 * class_2881 from method_29198. The team comes from updateDragonTeam, which keeps one scoreboard
 * team per colour.
 */
package com.example.mixin;

import java.lang.reflect.Field;

import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_2881;
import net.minecraft.class_3213;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class) 
public abstract class DragonBossBarMixin {
    @Inject(method = "tickMovement", at = @At("TAIL"))
    private void updateUltimateDragon(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        class_1937 genericLevel = dragon.method_37908();

        if (genericLevel.method_8608() || dragon.method_5752().contains("end")) return;
        class_3218 world = (class_3218) genericLevel;
        
        var tags = dragon.method_5752();
        String namePrefix = "§l§6";
        String bossName = "終焉龍エンダードラゴン";
        class_124 glowColor = class_124.field_1065;
        class_2394 auraParticle = null;

        // The initial values above form the stage with neither tag, which has no aura particle;
        // roar_done3 is tested first, so it wins when both tags are present.
        if (tags.contains("roar_done3")) {
            namePrefix = "§l§4§k";
            bossName = "AAAAAAAAAAAAAAAAAAAA";
            glowColor = class_124.field_1061;
            auraParticle = class_2398.field_22246;
        } else if (tags.contains("roar_done1")) {
            namePrefix = "§l§5";
            bossName = "終焉龍エンダードラゴン";
            glowColor = class_124.field_1064;
            auraParticle = class_2398.field_11240;
        }

        class_2881 fight = world.method_29198();
        if (fight != null) {
            try {
                Field bossBarField = null;
                // Takes the first field declared on the fight's own class whose type is exactly
                // class_3213; getDeclaredFields does not guarantee an order or include superclass
                // fields, and if no match is found the bar is left alone.
                for (Field field : fight.getClass().getDeclaredFields()) {
                    if (field.getType() == class_3213.class) {
                        field.setAccessible(true);
                        bossBarField = field;
                        break;
                    }
                }
                if (bossBarField != null) {
                    class_3213 bossBar = (class_3213) bossBarField.get(fight);
                    if (bossBar != null) {
                        // The name and method_5410(true) are reapplied on every call, not only on
                        // stage changes.
                        bossBar.method_5413(class_2561.method_43470(namePrefix + bossName));
                        bossBar.method_5410(true);
                        
                        if (tags.contains("roar_done3")) {
                            bossBar.method_5416(class_1259.class_1260.field_5784);
                            bossBar.method_5406(true);
                            bossBar.method_5411(true);
                        } else if (tags.contains("roar_done1")) {
                            bossBar.method_5416(class_1259.class_1260.field_5783);
                            bossBar.method_5406(true);
                            bossBar.method_5411(false);
                        } else {
                            bossBar.method_5416(class_1259.class_1260.field_5782);
                            bossBar.method_5406(false);
                            bossBar.method_5411(false);
                        }
                    }
                }
            } catch (Exception e) {}
        }
        
        dragon.method_5834(true);
        updateDragonTeam(world, dragon, glowColor);

        // The aura is emitted on even field_6012 values only, and never in the stage with neither
        // tag, because auraParticle stays null there.
        if (auraParticle != null && dragon.field_6012 % 2 == 0) {
            world.method_14199(auraParticle, dragon.method_23317(), dragon.method_23318() + 1.0, dragon.method_23321(), 20, 2.0, 1.5, 2.0, 0.1);
            if (tags.contains("roar_done3")) {
                world.method_14199(class_2398.field_11216, dragon.method_23317(), dragon.method_23318() + 1.0, dragon.method_23321(), 15, 2.0, 1.5, 2.0, 0.1);
            }
        }
        
        // Every 20th field_6012 value, each class_1309 except the dragon inside method_5829()
        // grown by method_1014(5.0) takes 220 in the roar_done3 stage or 200 in the roar_done1
        // stage; players are included, and the stage with neither tag deals nothing.
        if (dragon.field_6012 % 20 == 0) {
            class_238 damageBox = dragon.method_5829().method_1014(5.0);
            if (tags.contains("roar_done3")) {
                world.method_8390(class_1309.class, damageBox, le -> le != dragon).forEach(le -> {
                    le.method_5643(world.method_48963().method_48831(), 220.0f);
                });
            } else if (tags.contains("roar_done1")) {
                world.method_8390(class_1309.class, damageBox, le -> le != dragon).forEach(le -> {
                    le.method_5643(world.method_48963().method_48831(), 200.0f);
                });
            }
        }
    }

    @Unique
    private void updateDragonTeam(class_3218 world, class_1510 dragon, class_124 color) {
        class_269 scoreboard = world.method_8503().method_3845();
        String teamName = "drg_" + color.method_537();
        class_268 team = scoreboard.method_1153(teamName);
        if (team == null) {
            team = scoreboard.method_1171(teamName);
            team.method_1141(color);
        }
        if (dragon.method_5781() != team) scoreboard.method_1172(dragon.method_5820(), team);
    }
}
