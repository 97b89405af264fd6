// Loader: boots the game stand-in with the mod the way Fabric Loader would (client, server, entry points, commands).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static MinecraftServer server;

    /** The game directory: system property standin.gameDir, default "run". */
    public static Path gameDir() { return Path.of(System.getProperty("standin.gameDir", "run")); }

    /** Boots once per JVM: the client first (client classes read it in static initialisers), the server, the entry points, the commands. */
    public static synchronized MinecraftServer boot() {
        if (server != null) return server;
        class_310.create();
        MinecraftServer s = new MinecraftServer(gameDir());
        for (Object e : entrypoints("main")) ((ModInitializer) e).onInitialize();
        for (Object e : entrypoints("client")) ((ClientModInitializer) e).onInitializeClient();
        s.setCommandManager(new class_2170());
        return server = s;
    }

    /** Runs the data generator entry points (only when asked), writing under <gameDir>/generated. */
    public static void generateData() {
        boot();
        for (Object e : entrypoints("fabric-datagen"))
            ((DataGeneratorEntrypoint) e).onInitializeDataGenerator(new FabricDataGenerator(gameDir().resolve("generated")));
    }

    /** A new instance of every entry point of that kind, in the order the mods list them. */
    private static List<Object> entrypoints(String kind) {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : Agent.mods()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(kind)) continue;
            for (JsonElement name : all.getAsJsonArray(kind)) {
                try {
                    // Only plain class names work here; Fabric Loader also takes objects with an
                    // adapter and value, and Class::member references.
                    found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot create entry point " + name, ex);
                }
            }
        }
        return found;
    }
}
