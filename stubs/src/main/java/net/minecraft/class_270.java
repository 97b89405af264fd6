// Stand-in for Minecraft's AbstractTeam.
package net.minecraft;

public abstract class class_270 {
    public abstract String method_1197(); // getName
}
