// Stand-in for Minecraft's ServerStatHandler (a player's stats on the server)
package net.minecraft;

public class class_3442 extends class_3469 {
}
