// Stand-in for Minecraft's ServerPlayerEntity (server, network handler, stats, permission level, spawn point, teleport)
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995; // server
    public class_3244 field_13987 = new class_3244(); // networkHandler
    private final class_3442 statHandler = new class_3442();
    private int permissionLevel;
    private class_5321<class_1937> spawnDimension = class_1937.field_25179;
    private class_2338 spawnPos;
    private float spawnAngle;
    private boolean spawnForced;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13995 = server;
    }

    public class_3442 method_14248() { return statHandler; } // getStatHandler

    /**
     * Stored on the player here. Minecraft reads it from the server's operator list.
     */
    public int getPermissionLevel() { return permissionLevel; }

    public void setPermissionLevel(int level) { permissionLevel = level; }

    /** Moves to the position; to another world: joins the new world (the old one drops entities no longer in it). */
    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) { // teleport
        method_5808(x, y, z, yaw, pitch);
        if (target != method_37908()) {
            setWorld(target);
            target.method_8649(this);
        }
    }

    public void setSpawnPoint(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced) {
        spawnDimension = dimension; spawnPos = pos; spawnAngle = angle; spawnForced = forced;
    }

    public class_2338 method_26280() { return spawnPos; } // getSpawnPointPosition

    public class_5321<class_1937> method_26281() { return spawnDimension; } // getSpawnPointDimension

    public float method_30631() { return spawnAngle; } // getSpawnAngle

    public boolean method_26282() { return spawnForced; } // isSpawnForced

    /** Takes over a former player's inventory only when alive (returning from the End); after a death, nothing. */
    public void method_14203(class_3222 oldPlayer, boolean alive) { // copyFrom
        if (alive) method_31548().method_7377(oldPlayer.method_31548());
    }
}
