// Stand-in for Minecraft's LivingEntity (health, attributes, status effects, equipment, damage, death, swing)
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_5819 random = class_5819.method_43047();
    private float health;
    private boolean handSwinging;
    public int deathTime;
    public int field_6235; // hurtTime
    public int field_6279; // handSwingTicks
    public float field_6283; // bodyYaw

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716, type.maxHealth));
        attributes.put(class_5134.field_23718, new class_1324(class_5134.field_23718, 0));
        if (type.attackDamage > 0) attributes.put(class_5134.field_23721, new class_1324(class_5134.field_23721, type.attackDamage));
        health = method_6063();
    }

    /** Ages, updates the swing, hurt time and effects, then updatePostDeath if dead, else tickMovement. */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (handSwinging && ++field_6279 >= 6) handSwinging = false;
        if (!handSwinging) field_6279 = 0;
        if (field_6235 > 0) field_6235--;
        if (health > method_6063()) health = method_6063();
        effects.values().removeIf(e -> !e.tick());
        if (method_29504()) method_6108();
        else method_6007();
    }

    /** The movement rule (see moveByVelocity). */
    public void method_6007() { // tickMovement
        moveByVelocity();
    }

    /** Counts death ticks and removes the entity at 20 (players stay until they respawn). */
    protected void method_6108() { // updatePostDeath
        if (++deathTime >= 20 && !(this instanceof class_1657) && !method_37908().field_9236) method_5650(class_5529.KILLED);
    }

    /** Starts a swing: handSwingTicks reads 1 on the next tick, then counts up and stops after 6. */
    public void swingHand() {
        handSwinging = true;
        field_6279 = 0;
    }

    // ---- health and damage
    public float method_6032() { return health; } // getHealth

    public void method_6033(float health) { // setHealth
        this.health = Float.isNaN(health) ? 0 : Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() { return (float) method_5996(class_5134.field_23716).getValue(); } // getMaxHealth

    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); } // heal

    public boolean method_29504() { return health <= 0; } // isDead

    @Override
    public boolean method_5805() { return super.method_5805() && !method_29504(); } // isAlive

    /**
     * Server side only: lowers health, sets hurt time, counts ten times the amount into an attacking
     * player's DAMAGE_DEALT stat; at zero health the entity dies, drops its inventory and AFTER_DEATH fires.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (method_37908().field_9236 || method_29504() || method_31481()) return false;
        // The full amount is taken, with no armour, absorption or cooldown between hits, unlike
        // Minecraft, which reduces damage and ignores weaker hits shortly after one.
        method_6033(health - amount);
        field_6235 = 10;
        if (source.method_5529() instanceof class_3222 player) // the float-to-int cast saturates for huge amounts
            player.method_14248().increaseStat(class_3468.field_15419.method_14956(class_3468.field_15399), (int) (amount * 10));
        if (method_29504()) {
            method_16078();
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return true;
    }

    /** Drops what the entity carries when it dies; a plain living entity carries nothing. */
    protected void method_16078() {} // dropInventory

    /** Pushes away from (x, z), weakened by knockback resistance. */
    public void method_6005(double strength, double x, double z) { // takeKnockback
        strength *= 1 - method_5996(class_5134.field_23718).getValue();
        // Unlike Minecraft, a zero direction gives no knockback at all, and the upward lift below
        // applies even off the ground.
        if (strength <= 0 || (x == 0 && z == 0)) return;
        class_243 v = method_18798(), push = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2 - push.field_1352, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - push.field_1350);
        field_6007 = true;
    }

    public class_5819 method_6051() { return random; } // getRandom

    // ---- attributes
    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); } // getAttributeInstance

    // ---- status effects
    public boolean method_6092(class_1293 effect) { // addStatusEffect: refused if the present one is stronger or lasts longer
        class_1293 old = effects.get(effect.getEffectType());
        if (old != null) {
            boolean oldLonger = old.method_5584() == -1 || effect.method_5584() != -1 && effect.method_5584() < old.method_5584();
            // A weaker but longer effect is refused here, while Minecraft keeps it hidden under
            // the stronger one.
            if (effect.getAmplifier() < old.getAmplifier() || effect.getAmplifier() == old.getAmplifier() && oldLonger) return false;
        }
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6059(class_1291 type) { return effects.containsKey(type); } // hasStatusEffect

    public class_1293 method_6112(class_1291 type) { return effects.get(type); } // getStatusEffect

    public boolean method_6016(class_1291 type) { return effects.remove(type) != null; } // removeStatusEffect

    public boolean method_6012() { // clearStatusEffects
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    // ---- equipment
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); } // equipStack

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.EMPTY); } // getEquippedStack

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return method_6118(hand == class_1268.MAIN_HAND ? class_1304.MAINHAND : class_1304.OFFHAND);
    }
}
