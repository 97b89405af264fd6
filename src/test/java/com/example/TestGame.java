package com.example;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import standin.Launcher;

/** Boots the game with the mod once per JVM; each test gets a server of its own, with its own worlds and players. */
public final class TestGame {
    private TestGame() {}

    public static MinecraftServer server() {
        MinecraftServer booted = Launcher.boot();
        // Only the game dir is taken from the booted server; nothing else of it carries over.
        MinecraftServer server = new MinecraftServer(booted.getGameDir());
        server.setCommandManager(new class_2170());
        return server;
    }

    /** A survival player standing in the given world. */
    public static class_3222 player(MinecraftServer server, class_5321<class_1937> world, double x, double y, double z) {
        class_3218 w = server.method_3847(world);
        // The clock-based suffix gives names of up to five digits, such as P48213.
        class_3222 player = new class_3222(server, w, "P" + System.nanoTime() % 100000);
        player.method_5808(x, y, z, 0f, 0f);
        w.method_8649(player);
        return player;
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
