// Stand-in for Minecraft's Camera (the client's view; passed to the fog setup each frame)
package net.minecraft;

public class class_4184 {
}
