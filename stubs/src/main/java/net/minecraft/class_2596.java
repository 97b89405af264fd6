// Stand-in for Minecraft's Packet (something sent over the network; kept in lists by the stand-in).
package net.minecraft;

public interface class_2596 {
}
