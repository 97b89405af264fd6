// Stand-in for Minecraft's ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {
    /**
     * Lacks mining level, enchantability and repair ingredient, unlike Minecraft's.
     */
    field_22033(2031, 9.0f, 4.0f); // NETHERITE

    private final int durability;
    private final float miningSpeed, attackDamage;

    class_1834(int durability, float miningSpeed, float attackDamage) {
        this.durability = durability; this.miningSpeed = miningSpeed; this.attackDamage = attackDamage;
    }

    @Override public int getDurability() { return durability; }
    @Override public float getMiningSpeedMultiplier() { return miningSpeed; }
    @Override public float getAttackDamage() { return attackDamage; }
}
