// Stand-in for Minecraft's MiningToolItem.
package net.minecraft;

public class class_1766 extends class_1831 {
    public class_1766(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings); // attack damage and speed: no attributes are modelled
    }

    /** Plain: the material's speed on every block. */
    @Override public float method_7865(class_1799 stack, class_2680 state) { return getMaterial().getMiningSpeedMultiplier(); }
    @Override public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.damage(2, attacker);
        return true;
    }
    @Override public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Wears even on instantly broken blocks, unlike Minecraft.
        if (!world.field_9236) stack.damage(1, miner);
        return true;
    }
}
