/*
 * Runs the first roar ritual at the end of each tickMovement of class_1510 while "roar_start1" is
 * present and "roar_done1" is not. It sets phase field_7067 until one of three sitting phases is
 * reached near the origin. It then holds velocity at field_1353 for 40 ticks and runs 200 ritual
 * ticks of lightning, fire and damage, spawning four withers on the first one. Finishing adds
 * "roar_done1", sets phase field_7077 and clears the three fields. The fields are also cleared
 * whenever the tags stop matching.
 */
package com.example.mixin;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1527;
import net.minecraft.class_1528;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class DragonRoarGimmickMixin {

    @Unique
    private int roarTick = 0;
    @Unique
    private int landingTimer = 0;
    @Unique
    private boolean ritualTriggered = false;

    @Inject(method = "tickMovement", at = @At("TAIL"))
    private void handleRoar(CallbackInfo ci) {
        class_1510 dragon = (class_1510) (Object) this;
        class_1937 worldRaw = dragon.method_37908();

        // Returns unless method_8608 is false, the world is a class_3218 (bound as world for the
        // helpers) and method_5805 is true.
        if (worldRaw.method_8608() || !(worldRaw instanceof class_3218 world) || !dragon.method_5805())
            return;

        Set<String> tags = dragon.method_5752();

        if (tags.contains("roar_start1") && !tags.contains("roar_done1")) {
            class_1527<?> currentPhaseType = dragon.method_6831().method_6864().method_6849();

            // currentPhaseType is read before this set, so the sitting check below uses the phase
            // the tick started with.
            if (!isSittingPhase(currentPhaseType)) {
                dragon.method_6831().method_6863(class_1527.field_7067);
            }

            double distSqXZ = dragon.method_23317() * dragon.method_23317() + dragon.method_23321() * dragon.method_23321();
            // For example, coordinates 6 and 7 give 85, which is under 100, so the ritual latches;
            // 8 and 7 give 113 and it does not. Once latched, the flag stays true even if the
            // entity moves away, until the ritual ends or the tags change.
            if (distSqXZ < 100 && isSittingPhase(currentPhaseType)) {
                ritualTriggered = true;
            }

            if (ritualTriggered) {
                int totalProgress = landingTimer + roarTick;
                // totalProgress is read before either counter grows. It runs 0 to 39 while
                // landing, then 40 to 240 across the ritual, so the sound plays at 0, 20, up to
                // 220: twelve times.
                if (totalProgress < 240 && totalProgress % 20 == 0) {
                    world.method_43128(null, dragon.method_23317(), dragon.method_23318(), dragon.method_23321(),
                            class_3417.field_14671, class_3419.field_15251, 10.0f, 0.5f);
                }

                // For the first 40 triggered ticks the entity is only held still. After that,
                // roarTick counts up and every tick runs the ritual.
                if (landingTimer < 40) {
                    landingTimer++;
                    dragon.method_18799(class_243.field_1353);
                } else {
                    roarTick++;
                    executeContinuousRitual(world, dragon);
                }
            }
        } else {
            // Any tick outside the roar window drops all progress, so a later "roar_start1" starts
            // again from landing.
            landingTimer = 0;
            roarTick = 0;
            ritualTriggered = false;
        }
    }

    @Unique
    private boolean isSittingPhase(class_1527<?> type) {
        // These three phase constants count as sitting. Both the repeated phase set and the
        // distance latch depend on this set.
        return type == class_1527.field_7081 || type == class_1527.field_7073 || type == class_1527.field_7072;
    }

    @Unique
    private void executeContinuousRitual(class_3218 world, class_1510 dragon) {
        // roarTick is 1 only on the first ritual tick after landing, so the sound at 0, 70, 0 and
        // the withers happen once per ritual.
        if (roarTick == 1) {
            world.method_43128(null, 0, 70, 0, class_3417.field_15152, class_3419.field_15251, 15.0f, 0.5f);
            spawnWithersAtSpecificPoints(world);
        }

        // Ticks 1 to 200 each place 50 strikes, which is 10,000 in all. On tick 201 the else
        // branch ends the ritual.
        if (roarTick <= 200) {
            for (int i = 0; i < 50; i++) {
                // The value is shifted by 0.5 and scaled by 300. For example, 0.8 gives 90 and 0.1
                // gives -120.
                double rx = (world.field_9229.method_43058() - 0.5) * 300;
                double rz = (world.field_9229.method_43058() - 0.5) * 300;
                // The column is floored, so an rx of -3.2 queries column -4, not -3.
                int ry = world.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(rx), (int) Math.floor(rz));

                class_1538 bolt = class_1299.field_6112.method_5883(world);
                if (bolt != null) {
                    bolt.method_5808(rx, ry, rz, 0.0f, 0.0f);
                    bolt.method_29498(true);
                    world.method_8649(bolt);

                    class_2338 firePos = class_2338.method_49637(rx, ry, rz);
                    // Fire is placed only where method_22347 holds at the strike position.
                    if (world.method_22347(firePos)) world.method_8501(firePos, class_2246.field_10036.method_9564());

                    // strikeZone is a 5 by 5 column from -64 to 320 in height. Anything living
                    // near a bolt, at any height, takes 1000 damage and method_5639(2); the filter
                    // leaves out the dragon itself.
                    class_238 strikeZone = new class_238(rx - 2.5, -64, rz - 2.5, rx + 2.5, 320, rz + 2.5);
                    List<class_1309> eStrike = world.method_8390(class_1309.class, strikeZone, e -> e.method_5805() && e != dragon);
                    for (class_1309 e : eStrike) {
                        e.method_5643(world.method_48963().method_48809(), 1000f);
                        e.method_5639(2);
                    }

                    // fireZone is a 3 by 3 box from one below ry to two above, which lies inside
                    // strikeZone. Entities here therefore take the 2.5 from method_48813 on top of
                    // the strike.
                    class_238 fireZone = new class_238(rx - 1.5, ry - 1.0, rz - 1.5, rx + 1.5, ry + 2.0, rz + 1.5);
                    List<class_1309> eBurn = world.method_8390(class_1309.class, fireZone, e -> e.method_5805() && e != dragon);
                    for (class_1309 e : eBurn) {
                        e.method_5643(world.method_48963().method_48813(), 2.5f);
                    }
                }
            }
        } else {
            // Ending clears all three fields, so the else branch in handleRoar does not need to
            // run before the next ritual.
            dragon.method_5752().add("roar_done1");
            dragon.method_6831().method_6863(class_1527.field_7077);
            roarTick = 0;
            landingTimer = 0;
            ritualTriggered = false;
        }
    }

    @Unique
    private void spawnWithersAtSpecificPoints(class_3218 world) {
        // The four points lie at height 80 on the corners ±10, ±10. The + 0.5 given to method_5808
        // places each wither at its block's centre.
        class_2338[] spawnLocs = {
                new class_2338(10, 80, 10),
                new class_2338(10, 80, -10),
                new class_2338(-10, 80, 10),
                new class_2338(-10, 80, -10)
        };

        // The list is read once. Each wither picks from it independently, so several may share one
        // target, and with no players none gets a target.
        List<class_3222> players = world.method_18456();

        for (class_2338 pos : spawnLocs) {
            class_1528 wither = class_1299.field_6119.method_5883(world);
            if (wither != null) {
                // 드래곤이 소환한 위더임을 태그로 표시합니다.
                wither.method_5752().add("dragon_summoned");

                // 위치를 지정합니다.
                wither.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f, 0.0f);

                // 무작위 플레이어를 타겟으로 잡아줍니다.
                if (!players.isEmpty()) {
                    class_3222 target = players.get(world.field_9229.method_43048(players.size()));
                    wither.method_5980(target);
                }

                wither.method_6885();
                world.method_8649(wither);
            }
        }
    }
}
