// Stand-in for Minecraft's CommandManager: builds the dispatcher and lets the CommandRegistrationCallback listeners fill it.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Always INTEGRATED and without vanilla commands, unlike the game, whose constructor takes
        // the environment.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_5364.INTEGRATED);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); } // literal

    public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }

    public int execute(class_2168 source, String command) throws CommandSyntaxException { return dispatcher.execute(command, source); }

    public enum class_5364 { ALL, DEDICATED, INTEGRATED } // RegistrationEnvironment
}
