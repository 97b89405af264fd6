// Stand-in for Minecraft's Entity (id, UUID, world, position, velocity, angles, tags, age, removal, box, name, flags)
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 implements class_5568, class_1275 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private class_1937 world;
    private class_243 field_22467 = class_243.field_1353; // pos
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, headYaw;
    protected float width, height;
    private final Set<String> commandTags = new HashSet<>();
    private class_5529 removal;
    private class_2561 customName;
    private boolean customNameVisible, glowing, invisible, sneaking;
    private int fireTicks;
    public int field_6012; // age
    public boolean field_6037; // velocityModified
    public boolean field_6007; // velocityDirty
    public int field_6008; // timeUntilRegen

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.width = type.getWidth();
        this.height = type.getHeight();
    }

    public class_1299<?> getType() { return type; }

    public class_1937 method_37908() { return world; } // getWorld

    /** Moves the entity to another world (the caller updates the worlds' entity lists). */
    public void setWorld(class_1937 world) { this.world = world; }

    @Override
    public int method_5628() { return id; } // getId

    @Override
    public UUID method_5667() { return uuid; } // getUuid

    public void method_5826(UUID uuid) { this.uuid = uuid; } // setUuid

    /** Ages the entity and burns down its fire ticks. */
    public void method_5773() { // tick
        field_6012++;
        // Burning deals no damage here; the game hurts a burning entity once a second.
        if (fireTicks > 0) fireTicks--;
    }

    // ---- position, velocity, angles
    public class_243 method_19538() { return field_22467; } // getPos

    public double method_23317() { return field_22467.field_1352; } // getX

    public double method_23318() { return field_22467.field_1351; } // getY

    public double method_23321() { return field_22467.field_1350; } // getZ

    public void method_5814(double x, double y, double z) { field_22467 = new class_243(x, y, z); } // setPosition

    public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_20620(double x, double y, double z) { method_5814(x, y, z); } // teleport

    public void method_5859(double x, double y, double z) { method_5814(x, y, z); } // requestTeleport

    public void method_24203(double x, double y, double z) { method_5814(x, y, z); } // refreshPositionAfterTeleport

    public class_243 method_18798() { return velocity; } // getVelocity

    public void method_18799(class_243 velocity) { this.velocity = velocity; } // setVelocity

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); } // setVelocity

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); field_6007 = true; } // addVelocity

    public float method_36454() { return yaw; } // getYaw

    public float method_36455() { return pitch; } // getPitch

    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw

    public void method_5847(float headYaw) { this.headYaw = headYaw; } // setHeadYaw


    public class_243 method_5720() { return class_243.method_1030(pitch, yaw); } // getRotationVector

    public class_243 method_33571() { return field_22467.method_1031(0, height * 0.85, 0); } // getEyePos

    public double method_5649(double x, double y, double z) { // squaredDistanceTo
        double dx = method_23317() - x, dy = method_23318() - y, dz = method_23321() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public class_2338 method_24515() { return class_2338.method_49637(method_23317(), method_23318(), method_23321()); } // getBlockPos

    /** Width-by-height box standing on the position. */
    @Override
    public class_238 method_5829() { // getBoundingBox
        double x = method_23317(), y = method_23318(), z = method_23321(), r = width / 2.0;
        return new class_238(x - r, y, z - r, x + r, y + height, z + r);
    }

    /**
     * Movement rule: position += velocity, but a downward move stops on top of the first non-air block it
     * would enter (each block layer crossed is checked, so a fast fall can't pass through); then a plain
     * horizontal drag x0.91.
     */
    protected void moveByVelocity() {
        class_243 from = field_22467, v = velocity, to = from.method_1019(v);
        if (v.field_1351 < 0) {
            for (int layer = (int) Math.floor(from.field_1351) - 1; layer + 1 > to.field_1351; layer--) {
                double t = (from.field_1351 - (layer + 1)) / -v.field_1351;
                class_243 at = from.method_1019(v.method_1021(t));
                class_2338 block = class_2338.method_49637(at.field_1352, layer, at.field_1350);
                // Only the block under the centre point counts; the game collides the whole box
                // with block shapes.
                if (!world.method_8320(block).method_26215()) {
                    to = new class_243(at.field_1352, layer + 1, at.field_1350);
                    v = new class_243(v.field_1352, 0, v.field_1350);
                    break;
                }
            }
        }
        field_22467 = to;
        velocity = new class_243(v.field_1352 * 0.91, v.field_1351, v.field_1350 * 0.91);
    }

    // ---- tags, removal
    public Set<String> method_5752() { return commandTags; } // getCommandTags

    public boolean method_5780(String tag) { return commandTags.add(tag); } // addCommandTag

    public void method_5650(class_5529 reason) { if (removal == null) removal = reason; } // remove

    public void method_31472() { method_5650(class_5529.DISCARDED); } // discard

    public boolean method_31481() { return removal != null; } // isRemoved


    public boolean method_5805() { return !method_31481(); } // isAlive

    // ---- combat, equipment
    /** Plain entities take no damage. */
    public boolean method_5643(class_1282 source, float amount) { return false; } // damage

    /** Entities without equipment slots ignore it. */
    public void method_5673(class_1304 slot, class_1799 stack) { } // equipStack

    public void method_5639(int seconds) { if (fireTicks < seconds * 20) fireTicks = seconds * 20; } // setOnFireFor

    public void method_20803(int ticks) { fireTicks = ticks; } // setFireTicks

    public int getFireTicks() { return fireTicks; }

    /** Drops the stack as an item entity at this entity (server side; none for an empty stack). */
    public class_1542 method_5775(class_1799 stack) { // dropStack
        if (stack.isEmpty() || world.field_9236) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    /** Takes over the other entity's UUID, position, motion, angles, tags, name and flags. */
    public void method_5878(class_1297 other) { // copyFrom
        uuid = other.uuid;
        method_5808(other.method_23317(), other.method_23318(), other.method_23321(), other.yaw, other.pitch);
        velocity = other.velocity;
        headYaw = other.headYaw;
        commandTags.addAll(other.commandTags);
        customName = other.customName;
        customNameVisible = other.customNameVisible;
        glowing = other.glowing;
        invisible = other.invisible;
        fireTicks = other.fireTicks;
    }

    // ---- flags, names, team
    public boolean method_5715() { return sneaking; } // isSneaking

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_7325() { return false; } // isSpectator

    public void method_5648(boolean invisible) { this.invisible = invisible; } // setInvisible

    public boolean isInvisible() { return invisible; }

    public void method_5834(boolean glowing) { this.glowing = glowing; } // setGlowing

    public boolean isGlowing() { return glowing; }

    public void method_5665(class_2561 name) { customName = name; } // setCustomName

    public class_2561 getCustomName() { return customName; }

    public void method_5880(boolean visible) { customNameVisible = visible; } // setCustomNameVisible

    public boolean isCustomNameVisible() { return customNameVisible; }

    /**
     * Without a custom name this gives the type's name as literal text; the game gives a
     * translatable one.
     */
    @Override
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.name); } // getName

    /** The name the scoreboard knows this entity by: its UUID (players: their name). */
    public String method_5820() { return uuid.toString(); } // getEntityName

    public class_270 method_5781() { // getScoreboardTeam
        net.minecraft.server.MinecraftServer server = world.method_8503();
        // No server gives null here; the game also looks in the client world's scoreboard.
        return server == null ? null : server.method_3845().getPlayerTeam(method_5820());
    }

    public class_3419 method_5634() { return class_3419.NEUTRAL; } // getSoundCategory

    @Override
    public String toString() { return type.name + "#" + id + "@" + field_22467; }

    public enum class_5529 { KILLED, DISCARDED, CHANGED_DIMENSION } // RemovalReason
}
