/*
 * Defines a class_1829 item whose behaviour depends on two values in the stack's NBT: the IsRanged
 * flag and the SwordGauge counter, which is capped at 100. Using the item (method_7836) flips
 * IsRanged. In the non-ranged mode, melee hits (method_7873) raise the gauge. In ranged mode,
 * method_7888 calls executeSpecialAttack whenever the player's field_6279 is 1. That attack either
 * fires a fan of rays that charges the gauge for each newly hit entity, or, once the gauge reaches
 * 100, a long slicing strike that sets health directly, clears and ignites terrain, and empties
 * the gauge; the roar_done3 tag read by the dragon mixins strengthens that strike.
 */
package com.example.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SuperSwordItem extends class_1829 {
    /**
     * The superclass receives the fixed values 1000000000 and -2.4f, together with material and
     * settings.
     */
    public SuperSwordItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, 1000000000, -2.4f, settings);
    }

    /**
     * Returns true for every stack, whatever its NBT holds.
     */
    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The mode is toggled, the message shown and the sound played only when world.field_9236
        // is false; otherwise the stack is returned untouched.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            // Negating the stored flag makes each use flip the mode, and the same value picks both
            // the message text and the sound pitch: 1.5f for ranged, 0.5f for melee.
            boolean isRanged = !nbt.method_10577("IsRanged"); 
            nbt.method_10556("IsRanged", isRanged);
            user.method_7353(class_2561.method_43470(isRanged ? "§b[広角斬撃モード (破壊属性)]" : "§e[近接・蓄電モード]"), true);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14725.comp_349(), class_3419.field_15248, 1f, isRanged ? 1.5f : 0.5f);
        }
        // The stack goes back through method_22431 whichever branch ran.
        return class_1271.method_22431(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Nothing happens unless field_9236 is false, the stack is selected and the entity is a
        // class_1657.
        if (!world.field_9236 && selected && entity instanceof class_1657 player) {
            class_2487 nbt = stack.method_7948();
            int gauge = nbt.method_10550("SwordGauge");
            // With a full gauge, particles appear only when method_8510 is a multiple of 5, e.g.
            // at 100, 105 and 110 but not between.
            if (gauge >= 100 && world.method_8510() % 5 == 0) {
                ((class_3218)world).method_14199(class_2398.field_22246, player.method_23317(), player.method_23318() + 1.2, player.method_23321(), 15, 0.4, 0.6, 0.4, 0.02);
            }
            // In ranged mode the attack fires on any call where field_6279 equals 1; the gauge
            // inside executeSpecialAttack decides between the fan and the full strike.
            if (nbt.method_10577("IsRanged") && player.field_6279 == 1) {
                executeSpecialAttack(world, player, stack);
            }
            if (stack.method_7986()) {
                stack.method_7974(0);
            }
        }
    }

    private void executeSpecialAttack(class_1937 world, class_1657 player, class_1799 stack) {
        // Returns without effect unless world is a class_3218, which the particle and sound calls
        // below need as sw.
        if (!(world instanceof class_3218 sw)) return;
        class_2487 nbt = stack.method_7948();
        int gauge = nbt.method_10550("SwordGauge");
        // The gauge is read once here to choose the branch; a value of 100, the cap used
        // everywhere else, selects the strike.
        boolean isUltimate = gauge >= 100;
        
        boolean isAwakened = false;
        // Scans the entities from sw.method_18776() and stops at the first carrying roar_done3,
        // the tag the dragon mixins treat as their final stage.
        for (var dragon : sw.method_18776()) {
            if (dragon.method_5752().contains("roar_done3")) { isAwakened = true; break; }
        }

        class_243 look = player.method_5720();
        class_243 startPos = player.method_19538();
        // One set is shared by every slice or ray sample in a call, so each entity is affected at
        // most once per attack even where boxes overlap.
        Set<class_1297> hitEntities = new HashSet<>();

        if (isUltimate) {
            if (isAwakened) {
                player.method_7353(class_2561.method_43470("§4§l[神殺しの一撃：真・覚醒]"), true);
            } else {
                player.method_7353(class_2561.method_43470("§6§l[天焦がす一撃]"), true);
            }
            
            sw.method_20290(3002, player.method_24515(), 0);
            sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14865, class_3419.field_15248, 5.0f, 1.0f);
            sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14956, class_3419.field_15248, 5.0f, 1.0f);

            // i takes the values 0, 2, …, 78, which gives 40 slice centres spaced 2 apart along
            // the look vector from the player's position.
            for (int i = 0; i < 80; i += 2) {
                class_243 sliceCenter = startPos.method_1019(look.method_1021(i));
                sw.method_14199(class_2398.field_11240, sliceCenter.field_1352, sliceCenter.field_1351 + 15, sliceCenter.field_1350, 200, 3.0, 30.0, 3.0, 0.1);
                sw.method_14199(class_2398.field_11239, sliceCenter.field_1352, sliceCenter.field_1351 + 3, sliceCenter.field_1350, 40, 1.5, 3.0, 1.5, 0.6);
                
                if (isAwakened) {
                    sw.method_14199(class_2398.field_23190, sliceCenter.field_1352, sliceCenter.field_1351 + 5, sliceCenter.field_1350, 150, 4.0, 10.0, 4.0, 0.2);
                    sw.method_14199(class_2398.field_11216, sliceCenter.field_1352, sliceCenter.field_1351, sliceCenter.field_1350, 80, 2.0, 2.0, 2.0, 0.1);
                    sw.method_14199(class_2398.field_11221, sliceCenter.field_1352, sliceCenter.field_1351, sliceCenter.field_1350, 5, 1.0, 1.0, 1.0, 0.0);
                }
                
                // Only slices with i a multiple of 4 (0, 4, 8, …) get this burst, 20 in all.
                if (i % 4 == 0) sw.method_14199(class_2398.field_11237, sliceCenter.field_1352, sliceCenter.field_1351, sliceCenter.field_1350, 30, 2.0, 0.5, 2.0, 0.01);

                // 幅12ブロック、中心の下15〜上120ブロックの範囲を攻撃
            double finalDamage = isAwakened ? 1_000_000_000_000_000.0 : 500_000_000_000_000.0;
                class_238 box = new class_238(sliceCenter.field_1352 - 6.0, sliceCenter.field_1351 - 15, sliceCenter.field_1350 - 6.0, 
                                 sliceCenter.field_1352 + 6.0, sliceCenter.field_1351 + 120.0, sliceCenter.field_1350 + 6.0);
                
                world.method_8335(player, box).forEach(e -> {
                    if (e instanceof class_1309 le && !(le instanceof class_1657)) {
                        // Players (class_1657) are skipped, and add returns false for an entity an
                        // earlier slice already struck, so it is not struck again.
                        if (hitEntities.add(le)) {
                            // ダメージ処理を通さずHPを直接削る
                            double currentH = le.method_6032();
                            le.method_6033((float)Math.max(0, currentH - finalDamage));
                        }
                    }
                });
                
                // Blocks are edited over ±6 in x and z but only from −10 to +60 in height, a
                // smaller range than the entity box. Each position that is not field_9987 becomes
                // field_10124's default state, and this happens before the fire check below runs
                // on the same position.
                class_2338.method_10097(
                    class_2338.method_49637(sliceCenter.field_1352 - 6.0, sliceCenter.field_1351 - 10.0, sliceCenter.field_1350 - 6.0),
                    class_2338.method_49637(sliceCenter.field_1352 + 6.0, sliceCenter.field_1351 + 60.0, sliceCenter.field_1350 + 6.0)
                ).forEach(p -> {
                    if (!world.method_8320(p).method_27852(class_2246.field_9987)) {
                        world.method_8501(p, class_2246.field_10124.method_9564());
                    }
                    // Only air cells resting on a solid block get field_10036 (not on fire placed just
                    // below), so the fire lies on the floor of the cut and on remaining field_9987.
                    if (world.method_22347(p) && world.method_8320(p.method_10074()).method_26225()) {
                        world.method_8501(p, class_2246.field_10036.method_9564());
                    }
                });
            }
            // The gauge is emptied only after all 40 slices and only in this branch; the fan never
            // resets it.
            nbt.method_10569("SwordGauge", 0);
        } else {
            sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15152, class_3419.field_15248, 2.5f, 1.0f);
            // A fan of 13 rays (-24 to +24 degrees in steps of 4), each 50 steps of 1 block from
            // eye height, gives 650 sample points.
            for (int d = 1; d <= 50; d++) {
                for (int angle = -24; angle <= 24; angle += 4) {
                    // The fan is formed by adding angle to the second argument of method_1030, the
                    // value from method_36454, while the first stays method_36455.
                    class_243 ray = class_243.method_1030(player.method_36455(), player.method_36454() + angle);
                    class_243 targetPos = player.method_33571().method_1019(ray.method_1021(d));
                    sw.method_14199(class_2398.field_11227, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 2, 0.2, 0.2, 0.2, 0.0);
                    // Only even steps get this particle, so 25 of the 50 distances on each ray.
                    if (d % 2 == 0) sw.method_14199(class_2398.field_11207, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 1, 0.0, 0.0, 0.0, 0.1);
                    // Only the centre ray (angle 0) at d = 5, 10, …, 50 gets this, so there are
                    // ten extra bursts and sounds per attack.
                    if (d % 5 == 0 && angle == 0) {
                        sw.method_14199(class_2398.field_11236, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 3, 0.5, 0.5, 0.5, 0.0);
                        sw.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, class_3417.field_15152, class_3419.field_15248, 1.0f, 1.5f);
                    }
                    // A cube of ±2 around each sample; because samples are 1 block apart these
                    // cubes overlap, and hitEntities keeps an entity from being hit repeatedly.
                    class_238 box = new class_238(targetPos.method_1023(2, 2, 2), targetPos.method_1031(2, 2, 2));
                    world.method_8335(player, box).forEach(e -> {
                        if (e instanceof class_1309 le && !(le instanceof class_1657) && hitEntities.add(le)) {
                            // Unlike the strike, damage here goes through method_5643 with a
                            // source from method_48802(player).
                            le.method_5643(world.method_48963().method_48802(player), 10_000_000_000_000.0f);
                            int currentGauge = nbt.method_10550("SwordGauge");
                            // Each newly hit entity adds 2 plus method_43048(3), and Math.min caps
                            // the total at 100; e.g. gauge 98 with add 4 stores 100, not 102.
                            int add = 2 + player.method_6051().method_43048(3); 
                            nbt.method_10569("SwordGauge", Math.min(currentGauge + add, 100));
                            player.method_7353(class_2561.method_43470("§e⚡ 遠隔蓄電: " + nbt.method_10550("SwordGauge") + "/100"), true);
                        }
                    });
                    // The same ±2 cube of blocks is set to field_10124's default state, except
                    // field_9987; no fire is placed in this mode.
                    class_2338.method_10097(
                        class_2338.method_49638(targetPos.method_1023(2, 2, 2)),
                        class_2338.method_49638(targetPos.method_1031(2, 2, 2))
                    ).forEach(p -> {
                        if (!world.method_8320(p).method_27852(class_2246.field_9987)) world.method_8501(p, class_2246.field_10124.method_9564());
                    });
                }
            }
        }
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Acts only when the attacker is a class_1657 and its world's field_9236 is false.
        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657 player) {
            class_2487 nbt = stack.method_7948();
            // Hits charge the gauge only in the non-ranged mode; in ranged mode they add nothing.
            if (!nbt.method_10577("IsRanged")) {
                int gauge = nbt.method_10550("SwordGauge");
                // Adds 5 plus method_43048(6), capped at 100; e.g. gauge 97 with add 7 gives 104,
                // which is stored as 100.
                int add = 5 + player.method_6051().method_43048(6); 
                nbt.method_10569("SwordGauge", Math.min(gauge + add, 100));
                player.method_7353(class_2561.method_43470("§e⚡ ゲージ: " + nbt.method_10550("SwordGauge") + "/100"), true);
                ((class_3218) attacker.method_37908()).method_14199(class_2398.field_11205, target.method_23317(), target.method_23318() + 1, target.method_23321(), 15, 0.5, 0.5, 0.5, 0.2);
            }
        }
        // Returns true whether or not the gauge changed.
        return true;
    }
}
