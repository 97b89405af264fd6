// Loader: the console start: one operator player in the overworld runs each line of standard input as a command.
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Start {
    private static final String[] ARMOUR = {"feet", "legs", "chest", "head"};

    public static void main(String[] args) throws IOException {
        MinecraftServer server = Launcher.boot();
        class_3222 player = server.createPlayer("Player", 4);
        class_310.method_1551().setPlayer(player);
        class_2168 source = new class_2168(server, player, 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int seen = player.getMessages().size();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty()) continue;
            try {
                server.getCommandManager().execute(source, line.startsWith("/") ? line.substring(1) : line);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            server.tick();
            List<class_2561> messages = player.getMessages();
            for (; seen < messages.size(); seen++) System.out.println("message: " + messages.get(seen).getString());
            class_1661 inventory = player.method_31548();
            for (int i = 0; i < inventory.main.size(); i++) show("slot " + i, inventory.main.get(i));
            for (int i = 0; i < inventory.armor.size(); i++) show("armour " + ARMOUR[i], inventory.armor.get(i));
        }
    }

    private static void show(String where, class_1799 stack) {
        if (!stack.isEmpty()) System.out.println(where + ": " + class_7923.field_41178.getId(stack.getItem()) + " x" + stack.getCount());
    }
}
