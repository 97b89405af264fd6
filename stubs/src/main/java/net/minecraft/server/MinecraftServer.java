// Stand-in for Minecraft's MinecraftServer (three flat worlds, the scoreboard, the command manager, the tick loop).
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Path gameDir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_2995 scoreboard = new class_2995();
    private class_2170 commandManager;
    private int ticks;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        for (class_5321<class_1937> key : java.util.List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181))
            worlds.put(key, new class_3218(this, key)); // the End's world makes its own dragon fight
    }

    public Path getGameDir() { return gameDir; }
    public Collection<class_3218> getWorlds() { return Collections.unmodifiableCollection(worlds.values()); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); } // getWorld
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); } // getOverworld
    public class_2995 method_3845() { return scoreboard; } // getScoreboard
    public class_2170 getCommandManager() { return commandManager; }
    public void setCommandManager(class_2170 commandManager) { this.commandManager = commandManager; }
    public class_2168 getCommandSource() { return new class_2168(this, null, 4); }

    /** tick: every world ticks, the natural spawner runs every 20 ticks, then END_SERVER_TICK fires. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        for (class_3218 world : worlds.values()) world.tick();
        // Minecraft's server runs the natural spawner on every tick; this stub runs it only on
        // every 20th.
        if (ticks % 20 == 0) for (class_3218 world : worlds.values()) world.spawnMobs();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void tick() { method_3748(() -> true); }

    /** A new player in the overworld at (0.5, 64, 0.5) with the given permission level. */
    public class_3222 createPlayer(String name, int permissionLevel) {
        class_3218 world = method_30002();
        class_3222 player = new class_3222(this, world, name);
        player.method_5808(0.5, 64, 0.5, 0f, 0f);
        player.setPermissionLevel(permissionLevel);
        world.method_8649(player);
        return player;
    }

    /** A new player for the old one, in the old one's world at its spawn point there (else the world's spawn). */
    public class_3222 respawnPlayer(class_3222 old) {
        class_3218 world = (class_3218) old.method_37908();
        // Stays in the old world, unlike Minecraft, which uses the spawn point's dimension or else
        // the overworld.
        class_2338 spawn = old.method_26280() != null && old.method_26281() == world.method_27983() ? old.method_26280() : world.method_43126();
        class_3222 player = new class_3222(this, world, old.method_5820());
        player.method_14203(old, false);
        player.setPermissionLevel(old.getPermissionLevel());
        old.method_31472();
        player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0f, 0f);
        world.method_8649(player);
        return player;
    }
}
