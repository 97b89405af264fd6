// Stand-in for Minecraft's ServerScoreboard (the server's one scoreboard; nothing is synced to clients).
package net.minecraft;

public class class_2995 extends class_269 {
}
