// Stand-in for Minecraft's ToolMaterial.
package net.minecraft;

public interface class_1832 {
    int getDurability();
    float getMiningSpeedMultiplier();
    float getAttackDamage();
}
