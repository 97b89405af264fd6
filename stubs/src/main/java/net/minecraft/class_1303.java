// Stand-in for Minecraft's ExperienceOrbEntity (an orb lying in the world; the experience itself is not modelled)
package net.minecraft;

public class class_1303 extends class_1297 {
    public class_1303(class_1299<? extends class_1303> type, class_1937 world) { super(type, world); }
}
