// Stand-in for Minecraft's ClientPlayNetworkHandler (the client's connection; handed to packet receivers)
package net.minecraft;

public class class_634 {
}
