// Stand-in for Fabric API's ServerPlayNetworking (in-process: packets reach only the client's own player)
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    /** Delivers a copy of buf to the client's receiver for channel if player is the client's player; else nothing. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client != null && player != null && client.getPlayer() == player) ClientPlayNetworking.receive(channel, buf.copy());
    }
}
