/*
 * Takes over the dragon's combat on the server at the start of each tickMovement. It picks a
 * player target, then either chases or hovers and shoots, and later forms add faster fire, meteors
 * and wider block erasure. Form progress is read from the dragon's tags: roar_done1 means the
 * second form and roar_done3 the final one. While a roar_start tag is set without its matching
 * done tag the hook does nothing, which leaves those windows to DragonDropGimmickMixin. Per-dragon
 * counters live in unique fields and are zeroed by resetDragon.
 */
package com.example.mixin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_1295;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1527;
import net.minecraft.class_1531;
import net.minecraft.class_1670;
import net.minecraft.class_1674;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public abstract class DragonCombatAIMixin {

    /**
     * lotteryTimer counts ticks until the next mode draw. Because it starts at 0, the first active
     * tick always draws, so the initial currentMode of -1 never reaches the mode check. CENTER_POS
     * anchors both the leash distance and the reset teleport.
     */
    @Unique private int lotteryTimer=0; @Unique private int currentMode=-1; @Unique private static final class_243 CENTER_POS=new class_243(0,70,0);
    /**
     * meteorExtraAtk grows by 10 every 20 final-form ticks and is written into each meteor's tag
     * and into MeteorScore. lastTargetUUID lets the target announcement fire only when the chosen
     * player changes.
     */
    @Unique private int meteorExtraAtk=0; @Unique private int meteorAtkTimer=0; @Unique private UUID lastTargetUUID=null;

    /**
     * The injected handler never calls ci.cancel, so the original movement tick still runs after
     * it.
     */
    @Inject(method = "tickMovement", at = @At("HEAD"), cancellable = true)
    private void manageDragonGodAI(CallbackInfo ci) {
        class_1510 dragon=(class_1510)(Object)this; class_1937 levelRaw=dragon.method_37908();
        // Runs only on the server side and only for a living dragon; the pattern match also binds
        // the server world used below.
        if(levelRaw.method_8608()||!dragon.method_5805()||!(levelRaw instanceof class_3218 level)) return;
        Collection<String> tags=dragon.method_5752(); if(tags.contains("end")) return;
        // Candidates exclude spectators and players whose field_7477 ability flag is set. They
        // keep only players within 300 blocks horizontally of the x=0,z=0 column: distance is
        // measured to (0, player's own y, 0), and 90000 is 300 squared.
        List<class_3222> candidates=level.method_18456().stream().filter(p->!p.method_7325()&&!p.method_31549().field_7477).filter(p->p.method_5649(0,p.method_23318(),0)<=90000).collect(Collectors.toCollection(ArrayList::new));
        if(candidates.isEmpty()) return;
        // Target one of the players with the highest damage-dealt statistic
        int maxDamage=candidates.stream().mapToInt(p->p.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15399))).max().orElse(0);
        // Ties are shuffled every tick, so two players both at 0 damage dealt can swap as target
        // from tick to tick, and each swap repeats the announcement below.
        List<class_3222> topDamagers=candidates.stream().filter(p->p.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15399))==maxDamage).collect(Collectors.toCollection(ArrayList::new));
        Collections.shuffle(topDamagers); class_3222 target=topDamagers.get(0);
        // The sound and the action-bar message naming the target are sent only when the target's
        // UUID differs from the stored one. The message goes to every player in the world, not
        // just the candidates.
        if(lastTargetUUID==null||!lastTargetUUID.equals(target.method_5667())){level.method_43128(null,dragon.method_23317(),dragon.method_23318(),dragon.method_23321(),class_3417.field_14671,class_3419.field_15251,5f,0.8f);lastTargetUUID=target.method_5667();level.method_18456().forEach(p->p.method_7353(class_2561.method_43470("ドラゴンが狙いを定めた: "+target.method_5477().getString()).method_27692(class_124.field_1061),true));}
        // Leash: a dragon whose squared distance from (0,70,0) exceeds 90000, i.e. more than 300
        // blocks away, is reset and does nothing else this tick.
        class_243 dragonPos=dragon.method_19538();class_243 targetPos=target.method_19538(); if(dragonPos.method_1025(CENTER_POS)>90000){resetDragon(dragon);return;}
        // After roar_start2 the hook stays idle until roar_done3 is added, which happens when the
        // drop gimmick finishes.
        if(tags.contains("roar_start1")&&!tags.contains("roar_done1")) return;if(tags.contains("roar_start2")&&!tags.contains("roar_done3")) return;
        boolean isSecondForm=tags.contains("roar_done1");boolean isFinalForm=tags.contains("roar_done3");
        // In the final form a meteor is spawned on every tick, and every 20 ticks the bonus rises
        // by 10. For example, after 100 ticks the bonus is 50 and new meteors carry meteor_atk_50.
        if(isFinalForm){meteorAtkTimer++;if(meteorAtkTimer>=20){meteorExtraAtk+=10;updateMeteorScore(level,meteorExtraAtk);meteorAtkTimer=0;}spawnMeteorLogic(level,target,meteorExtraAtk,isFinalForm);}
        // Re-roll the attack mode every 200 ticks: 0 = chase, 1 = hover and shoot
        if(lotteryTimer<=0){currentMode=isFinalForm?0:(level.field_9229.method_43057()<0.6f?0:1);lotteryTimer=200;}lotteryTimer--;
        updateYaw(dragon,dragonPos,targetPos);
        // Chase adds a 0.25-long velocity step toward the target each tick, setting phase
        // field_7078 only if it isn't already current. Otherwise the dragon takes phase field_7076
        // and its vertical velocity is nudged by a tenth of the gap to 20 blocks above the target.
        // For example, dragon at y=100 and target at y=64 gives (84-100)*0.1 = -1.6. It fires from
        // 2 blocks above itself when world time is a multiple of 10 (second form) or 20.
        if(currentMode==0){if(!dragon.method_6831().method_6864().method_6849().equals(class_1527.field_7078))dragon.method_6831().method_6863(class_1527.field_7078);class_243 pull=targetPos.method_1020(dragonPos).method_1029().method_1021(0.25);dragon.method_5762(pull.field_1352,pull.field_1351,pull.field_1350);}
        else{if(!dragon.method_6831().method_6864().method_6849().equals(class_1527.field_7076))dragon.method_6831().method_6863(class_1527.field_7076);double targetY=target.method_23318()+20;dragon.method_5762(0,(targetY-dragon.method_23318())*0.1,0);int shootInterval=isSecondForm?10:20;if(level.method_8510()%shootInterval==0){shootUltimateProjectile(level,dragon.method_19538().method_1031(0,2,0),target,dragon,isSecondForm);level.method_43128(null,dragon.method_23317(),dragon.method_23318(),dragon.method_23321(),isSecondForm?class_3417.field_14671:class_3417.field_15231,dragon.method_5634(),5f,1.0f);}}
        // Cloud damage, block erasure and contact damage run every active tick, whichever mode is
        // active.
        handleStatus(level,dragon,target,isFinalForm,isSecondForm);
    }

    /**
     * Creates MeteorScore on first use, then writes the value under the fixed holder Global, so
     * every dragon shares one score.
     */
    @Unique private void updateMeteorScore(class_3218 world,int value){class_269 scoreboard=world.method_14170();class_266 objective=scoreboard.method_1170("MeteorScore");if(objective==null)objective=scoreboard.method_1168("MeteorScore",class_274.field_1468,class_2561.method_43470("Meteor Power"),class_274.class_275.field_1472);scoreboard.method_1180("Global",objective).method_1128(value);}
    /**
     * Places the meteor 60 blocks above the target, offset up to 7.5 blocks each way horizontally
     * (random in [0,1) minus 0.5, times 15). The tags carry the bonus, plus roar_done3 when
     * isFinal.
     */
    @Unique private void spawnMeteorLogic(class_3218 world,class_3222 target,int extraAtk,boolean isFinal){class_1531 meteor=new class_1531(class_1299.field_6131,world);meteor.method_5780("giant_meteor_effect");meteor.method_5780("meteor_atk_"+extraAtk);if(isFinal){meteor.method_5780("roar_done3");}meteor.method_5648(true);meteor.method_5814(target.method_23317()+(world.field_9229.method_43058()-0.5)*15,target.method_23318()+60,target.method_23321()+(world.field_9229.method_43058()-0.5)*15);world.method_8649(meteor);}
    /**
     * Both projectiles aim at 1 block above the target's feet. In the second form the class_1670
     * projectile plays event 2006 on impact and leaves a 500-radius tagged cloud. Otherwise the
     * class_1674 projectile plays event 2008 and scans 201x5x201 positions (about 201,000),
     * placing field_10036 on each air position within 100 blocks whose lower neighbour passes
     * method_26225. It then deals 600 damage, credited to the dragon, to every non-dragon living
     * entity in a 1000-block cube. Both discard themselves afterwards.
     */
    @Unique private void shootUltimateProjectile(class_3218 level,class_243 spawnPos,class_3222 target,class_1510 dragon,boolean isDone1){class_243 dir=target.method_19538().method_1031(0,1,0).method_1020(spawnPos).method_1029();if(isDone1){class_1670 fireball=new class_1670(level,dragon,dir.field_1352,dir.field_1351,dir.field_1350){@Override protected void method_7488(class_239 hitResult){level.method_20290(2006,this.method_24515(),0);spawnMegaCloud(level,this.method_19538(),class_2398.field_11216,500.0f);this.method_31472();}};fireball.method_5814(spawnPos.field_1352,spawnPos.field_1351,spawnPos.field_1350);level.method_8649(fireball);}else{class_1674 fireball=new class_1674(level,dragon,dir.field_1352,dir.field_1351,dir.field_1350,0){@Override protected void method_7488(class_239 hitResult){level.method_43128(null,this.method_23317(),this.method_23318(),this.method_23321(),class_3417.field_15152,class_3419.field_15251,10.0f,0.5f);level.method_20290(2008,this.method_24515(),0);int radius=100;class_2338 center=this.method_24515();class_2338.method_10097(center.method_10069(-radius,-2,-radius),center.method_10069(radius,2,radius)).forEach(p->{if(p.method_10262(center)<=radius*radius&&level.method_22347(p)&&level.method_8320(p.method_10074()).method_26225()){level.method_8652(p,class_2246.field_10036.method_9564(),3);}});class_238 damageBox=new class_238(this.method_19538().method_1031(-500,-500,-500),this.method_19538().method_1031(500,500,500));level.method_8335(this,damageBox).forEach(e->{if(e instanceof class_1309 le&&!(le instanceof class_1510)){le.method_5643(level.method_48963().method_48819(this,dragon),600.0f);}});this.method_31472();}};fireball.method_5814(spawnPos.field_1352,spawnPos.field_1351,spawnPos.field_1350);level.method_8649(fireball);}}
    /**
     * The cloud lasts 200 ticks; its mega_breath_cloud tag is how handleStatus finds it again.
     */
    @Unique private void spawnMegaCloud(class_3218 level,class_243 pos,class_2394 particle,float radius){class_1295 cloud=new class_1295(level,pos.field_1352,pos.field_1351,pos.field_1350);cloud.method_5608(particle);cloud.method_5603(radius);cloud.method_5604(200);cloud.method_5595(0);cloud.method_5780("mega_breath_cloud");level.method_8649(cloud);}

    @Unique private void handleStatus(class_3218 level, class_1510 dragon, class_3222 target, boolean isFinal, boolean isSecond) {
        // Only tagged clouds within 150 blocks of the current target's box are considered. Each
        // one deals 250 damage per tick to every non-dragon living entity inside the cloud's box
        // grown by its radius.
        level.method_8390(class_1295.class, target.method_5829().method_1014(150), cloud -> cloud.method_5752().contains("mega_breath_cloud")).forEach(cloud -> {
            class_238 damageBox = cloud.method_5829().method_1014(cloud.method_5599());
            level.method_8390(class_1309.class, damageBox, le -> !(le instanceof class_1510)).forEach(le -> le.method_5643(level.method_48963().method_48831(), 250.0f));
        });
        // Erasure radius and contact damage both scale by form: 4/6/8 blocks and 50/100/200 damage
        // for the first, second and final forms.
        int radius = isFinal ? 8 : (isSecond ? 6 : 4);
        eraseBlocks(level, dragon, radius);
        class_238 bodyDamageBox = dragon.method_5829().method_1014(2.0);
        // Contact damage hits anything within 2 blocks of the dragon's box and is credited to the
        // dragon.
        level.method_8390(class_1309.class, bodyDamageBox, le -> le != dragon && !(le instanceof class_1510)).forEach(le -> le.method_5643(level.method_48963().method_48812(dragon), isFinal ? 200.0f : (isSecond ? 100.0f : 50.0f)));
    }
    /**
     * Scans from one block below the dragon's feet to radius above it and radius to each side;
     * radius 4 gives 9x6x9 = 486 positions every tick. Each non-air block other than field_9987
     * becomes field_10124, with flag 3.
     */
    @Unique private void eraseBlocks(class_3218 level, class_1510 dragon, int radius) { class_2338 center = dragon.method_24515(); for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -1, -radius), center.method_10069(radius, radius, radius))) { if (!level.method_8320(pos).method_26215() && !level.method_8320(pos).method_27852(class_2246.field_9987)) { level.method_8652(pos, class_2246.field_10124.method_9564(), 3); } } }
    /**
     * Eases yaw 15% of the way toward the bearing to the target each tick, with +90 offsetting the
     * atan2 angle. For example, yaw 0 with a bearing of 100 becomes 15, then 29.25 on the next
     * tick. field_6283 is copied from the result so both values agree.
     */
    @Unique private void updateYaw(class_1510 dragon, class_243 dragonPos, class_243 targetPos) { double dx = targetPos.field_1352 - dragonPos.field_1352; double dz = targetPos.field_1350 - dragonPos.field_1350; float targetYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) + 90.0f; dragon.method_36456(dragon.method_36454() + (targetYaw - dragon.method_36454()) * 0.15f); dragon.field_6283 = dragon.method_36454(); }
    /**
     * Teleports the dragon to CENTER_POS keeping its rotation and clears every tag, which drops
     * all roar progress and any end tag. Health is restored to the method_6063 value, the phase is
     * set to field_7069, and the counters and MeteorScore are zeroed. lotteryTimer=0 forces a new
     * mode draw on the next tick.
     */
    @Unique private void resetDragon(class_1510 dragon) { dragon.method_5808(CENTER_POS.field_1352, CENTER_POS.field_1351, CENTER_POS.field_1350, dragon.method_36454(), dragon.method_36455()); dragon.method_5752().clear(); dragon.method_6033(dragon.method_6063()); dragon.method_6831().method_6863(class_1527.field_7069); lotteryTimer=0; meteorExtraAtk=0; meteorAtkTimer=0; lastTargetUUID=null; class_1937 world = dragon.method_37908(); if(world instanceof class_3218 sw) { updateMeteorScore(sw, 0); } }
}
