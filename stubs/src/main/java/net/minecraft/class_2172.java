// Stand-in for Minecraft's CommandSource (who may run a command).
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level); // hasPermissionLevel
}
