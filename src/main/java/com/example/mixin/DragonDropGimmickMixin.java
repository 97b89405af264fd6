/*
 * Runs the dragon's scripted drop attack on the server at the head of tickMovement as a sequence
 * of phases. The dragon flies to (0,200,0), charges for 60 ticks, drops an orb straight down to
 * the surface at x=0,z=0, then blasts the area for 200 ticks and ends the sequence. It is active
 * only while roar_start2 and roar_done1 are set and roar_done3 is not. Progress lives in a
 * per-dragon GimmickState plus the roar_done2 tag, each phase returns early so only one runs per
 * tick, and remaining ticks are published to the roar_timer objective.
 */
package com.example.mixin;

import com.example.TemplateMod;
import com.example.block.GiantMeteorBlock;
import com.example.util.DragonGimmickManager;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1527;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_2668;
import net.minecraft.class_2680;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2881;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class DragonDropGimmickMixin {

    @Inject(method = "tickMovement", at = @At("HEAD"), cancellable = true)
    private void handleDropSequence(CallbackInfo ci) {
        class_1510 dragon = (class_1510)(Object)this;
        class_1937 genericLevel = dragon.method_37908();
        if (genericLevel.method_8608()) return;
        class_3218 world = (class_3218) genericLevel;

        if (dragon.method_5752().contains("roar_done3")) return;
        // Both roar_start2 and roar_done1 are required; roar_done3, written by finishGimmick, ends
        // the sequence for good.
        if (!dragon.method_5752().contains("roar_start2") || !dragon.method_5752().contains("roar_done1")) return;

        // Phases are told apart in check order: the roar_done2 tag, then a non-null dropPos, then
        // isCharging, otherwise the approach.
        DragonGimmickManager.GimmickState state = DragonGimmickManager.getState(dragon);
        
        class_2881 fight = world.method_29198();
        if (fight != null) {
            fight.method_12538();
        }

        // Only the approach lets the original movement tick run; every other phase cancels it and
        // zeroes velocity so the dragon hangs where it is pinned.
        boolean isMovingPhase = !dragon.method_5752().contains("roar_done2") && !state.isCharging && state.dropPos == null;
        if (!isMovingPhase) {
            ci.cancel();
            dragon.method_18799(class_243.field_1353);
            dragon.field_6037 = true;
        }

        class_243 dragonPos = dragon.method_19538();

        // Impact phase: the dragon stays pinned while the blast is applied every tick
        if (dragon.method_5752().contains("roar_done2")) {
            dragon.method_5808(0, 200, 0, dragon.method_36454(), dragon.method_36455());
            
            if (state.internalTimer > 0) {
                // During the first 10 impact ticks (timer 200 down to 191), each player is sent a
                // class_2668 packet with value 0.
                if (state.internalTimer > 190) {
                    for (class_3222 p : world.method_18456()) {
                        p.field_13987.method_14364(new class_2668(class_2668.field_25650, 0.0f));
                    }
                }

                // Sound and particles play on even timer values, 100 times over the blast, at the
                // stored impact height.
                if (state.internalTimer % 2 == 0) {
                    world.method_43128(null, 0, state.impactY, 0, class_3417.field_15152, class_3419.field_15251, 100.0f, 0.1f);
                    world.method_14199(class_2398.field_22246, 0, state.impactY, 0, 80, 20.0, 10.0, 20.0, 0.4);
                }

                // The blast runs every tick before the count drops; on the tick after it reaches
                // 0, finishGimmick ends the sequence.
                applyApocalypseDamageWithDelete(world, dragon);
                state.internalTimer--;
                setRoarScore(world, dragon, "roar_timer", state.internalTimer);
            } else {
                finishGimmick(dragon);
            }
            return;
        }

        // Falling phase: the charged orb descends until it reaches the surface
        if (state.dropPos != null) {
            dragon.method_5808(0, 200, 0, dragon.method_36454(), dragon.method_36455());
            // The orb falls 0.5 blocks a tick; with the surface at y=64 that takes (200-64)/0.5 =
            // 272 ticks.
            state.dropPos = state.dropPos.method_1023(0, 0.5, 0);
            world.method_14199(class_2398.field_22246, state.dropPos.field_1352, state.dropPos.field_1351, state.dropPos.field_1350, 20, 0.2, 0.2, 0.2, 0.05);
            // Surface height at column 0,0 is re-read from the heightmap every tick, so terrain
            // changed during the fall moves the landing point.
            int groundY = world.method_8624(class_2902.class_2903.field_13197, 0, 0);
            if (state.dropPos.field_1351 <= groundY) {
                // Landing adds roar_done2 and nulls dropPos, so the impact branch takes over next
                // tick with 200 ticks on the clock.
                dragon.method_5752().add("roar_done2");
                state.impactY = groundY;
                state.internalTimer = 200;
                state.dropPos = null;
            }
            return;
        }

        if (state.isCharging) {
            dragon.method_5808(0, 200, 0, dragon.method_36454(), dragon.method_36455());
            if (state.internalTimer > 0) {
                world.method_14199(class_2398.field_22246, 0, 200, 0, 15, 0.5, 0.5, 0.5, 0.02);
                // The charge sound plays at timer values 60, 45, 30 and 15.
                if (state.internalTimer % 15 == 0) {
                    world.method_43128(null, 0, 200, 0, class_3417.field_15045, class_3419.field_15251, 5.0f, 2.0f);
                }
                state.internalTimer--;
                setRoarScore(world, dragon, "roar_timer", state.internalTimer);
            } else {
                state.isCharging = false;
                // Clearing isCharging and setting dropPos in the same tick starts the fall from
                // the charge point.
                state.dropPos = new class_243(0, 200, 0);
                world.method_43128(null, 0, 200, 0, class_3417.field_14934, class_3419.field_15251, 10.0f, 0.5f);
            }
            return;
        }
        
        class_243 target = new class_243(0, 200, 0);
        double dist = dragonPos.method_1022(target);
        // The dragon approaches at 0.5 blocks a tick while farther than 1.5 blocks. Facing is set
        // from the direction, with -90 offsetting the atan2 angle.
        if (dist > 1.5) {
            class_243 dir = target.method_1020(dragonPos).method_1029();
            double speed = 0.5;
            dragon.method_18800(dir.field_1352 * speed, dir.field_1351 * speed, dir.field_1350 * speed);
            dragon.field_6037 = true;
            float yaw = (float)Math.toDegrees(Math.atan2(dir.field_1350, dir.field_1352)) - 90.0f;
            dragon.method_36456(yaw);
            dragon.method_5847(yaw);
        } else {
            dragon.method_18799(class_243.field_1353);
            dragon.field_6037 = true;
            // Arrival zeroes velocity, starts a 60-tick charge and snaps pitch to 0.
            state.isCharging = true;
            state.internalTimer = 60;
            setRoarScore(world, dragon, "roar_timer", 60);
            dragon.method_5808(0, 200, 0, dragon.method_36454(), 0.0f);
        }
    }

    @Unique
    private void applyApocalypseDamageWithDelete(class_3218 world, class_1510 dragon) {
        // Spans 2000x2000 blocks horizontally, from y=-64 to 320, around the origin.
        class_238 box = new class_238(-1000, -64, -1000, 1000, 320.0, 1000);
        List<class_1297> entities = world.method_8335(dragon, box);
        
        float inf = Float.POSITIVE_INFINITY;
        DragonGimmickManager.GimmickState gimmickState = DragonGimmickManager.getState(dragon);
        class_243 targetPos = new class_243(0, gimmickState.impactY, 0);

        for (class_1297 e : entities) {
            // class_1542 entities and the dragon itself are never affected.
            if (e instanceof class_1542 || e == dragon) continue;

            // An entity is safe only if every sample point has natural meteor blocks between it and the impact
            boolean allPointsShielded = true;
            // Nine body points: three at heights 0, 0.9 and 1.8 on the feet axis, plus six offset
            // 0.3 sideways.
            class_243[] offsets = { new class_243(0, 0.0, 0), new class_243(0, 0.9, 0), new class_243(0, 1.8, 0), new class_243(0.3, 0.4, 0.3), new class_243(-0.3, 0.4, 0.3), new class_243(0.3, 1.4, -0.3), new class_243(-0.3, 1.4, -0.3), new class_243(0.3, 0.9, 0), new class_243(-0.3, 0.9, 0) };
            
            for (class_243 offset : offsets) {
                class_243 entityBasePos = e.method_19538();
                class_243 scanStart = entityBasePos.method_1019(offset);
                class_243 path = targetPos.method_1020(scanStart);
                double totalDistance = path.method_1033();
                class_243 unitStep = path.method_1029();
                
                boolean isPointShielded = false;
                // Each ray is walked from the body point to the impact, sampled every 0.05 blocks; a
                // 100-block ray takes 2000 block lookups, times nine points per entity.
                for (double d = 0; d < totalDistance; d += 0.05) {
                    class_243 currentPoint = scanStart.method_1019(unitStep.method_1021(d));
                    class_2338 checkPos = class_2338.method_49637(currentPoint.field_1352, currentPoint.field_1351, currentPoint.field_1350);
                    class_2680 bState = world.method_8320(checkPos);
                    
                    // Only a GIANT_METEOR_BLOCK whose NATURAL property is true stops the ray;
                    // other blocks are passed through.
                    if (bState.method_27852(TemplateMod.GIANT_METEOR_BLOCK) && bState.method_11654(GiantMeteorBlock.NATURAL)) {
                        isPointShielded = true;
                        break;
                    }
                }
                if (!isPointShielded) {
                    allPointsShielded = false;
                    break;
                }
            }

            if (allPointsShielded) {
                // Sheltered entities only get a particle puff every 5 ticks.
                if (world.method_8510() % 5 == 0) {
                     world.method_14199(class_2398.field_11215, e.method_23317(), e.method_23318() + 1, e.method_23321(), 10, 0.5, 0.8, 0.5, 0.1);
                }
            } else {
                // field_6008 and field_6235 are zeroed and method_6012 is called before the hits,
                // on every blast tick.
                e.field_6008 = 0;
                if (e instanceof class_1309 le) {
                    le.field_6235 = 0;
                    le.method_6012();
                }
                
                // The push points away from x=0,z=0: an entity at (30, y, 40) gets velocity (30,
                // 10, 40) after normalising to length 50. A zero coordinate is replaced by 0.1 so
                // an entity on an axis still gets a non-zero direction.
                double dx = e.method_23317() == 0 ? 0.1 : e.method_23317();
                double dz = e.method_23321() == 0 ? 0.1 : e.method_23321();
                class_243 pushDir = new class_243(dx, 0, dz).method_1029().method_1021(50.0);

                // Players take three infinite-damage hits from different sources, get
                // method_5639(10), and are flung; every other exposed entity is discarded
                // outright.
                if (e instanceof class_3222) {
                    e.method_5643(world.method_48963().method_48829(), inf);
                    e.method_5639(10);
                    e.method_5643(world.method_48963().method_48813(), inf);
                    e.method_5643(world.method_48963().method_48819(null, dragon), inf);
                    
                    e.method_18800(pushDir.field_1352, 10.0, pushDir.field_1350);
                    e.field_6037 = true;
                } else {
                    e.method_31472();
                }
            }
        }
    }

    @Unique
    private void finishGimmick(class_1510 dragon) {
        // DragonCombatAIMixin reads roar_done3 as the final form, and it also ends this sequence.
        // The state is cleared and roar_timer reset to 0.
        dragon.method_5752().add("roar_done3");
        dragon.method_5752().add("roar_done4");
        dragon.method_6831().method_6863(class_1527.field_7077);
        DragonGimmickManager.clear(dragon);
        if (dragon.method_37908() instanceof class_3218 sw) {
            setRoarScore(sw, dragon, "roar_timer", 0);
        }
    }
    
    @Unique
    private void setRoarScore(class_3218 world, class_1510 dragon, String objectiveName, int value) {
        MinecraftServer server = world.method_8503();
        if (server == null) return;
        class_269 scoreboard = server.method_3845();
        // Creates the objective on first use, with its own name as display text. The score holder
        // is the dragon's method_5820 name, so each dragon keeps its own timer.
        class_266 objective = scoreboard.method_1165(objectiveName);
        if (objective == null) {
            objective = scoreboard.method_1168(objectiveName, class_274.field_1468, class_2561.method_43470(objectiveName), class_274.class_275.field_1472);
        }
        scoreboard.method_1180(dragon.method_5820(), objective).method_1128(value);
    }
}
