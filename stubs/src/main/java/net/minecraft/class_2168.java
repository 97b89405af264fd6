// Stand-in for Minecraft's ServerCommandSource: a player (level = the player's permission level) or the console (no player).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    private final List<class_2561> feedback = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server; this.player = player; this.level = level;
    }

    /**
     * With a player, this stub ignores the stored level, which the game always checks.
     */
    @Override public boolean method_9259(int required) { return (player != null ? player.getPermissionLevel() : level) >= required; }

    public class_3222 method_44023() { return player; } // getPlayer (null for the console)

    /** sendFeedback: kept here and sent to the source's player if there is one; broadcastToOps: also sent to every other operator player. */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        class_2561 t = text.get();
        feedback.add(t);
        if (player != null) player.method_7353(t, false);
        if (broadcastToOps && server != null)
            for (class_3218 world : server.getWorlds())
                for (class_3222 op : world.method_18456()) if (op != player && op.getPermissionLevel() >= 2) op.method_7353(t, false);
    }

    public List<class_2561> getFeedback() { return feedback; }
}
