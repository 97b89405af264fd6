// Stand-in for Minecraft's PlayerEntity (name, inventory, abilities, game mode, messages, inventory ticks)
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final List<class_2561> messages = new ArrayList<>();
    private String gameMode = "survival";
    /** How many times the abilities were sent (sendAbilitiesUpdate). */
    public int abilityUpdates;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    /** Living tick, then every inventory stack's inventoryTick (main, armour, off hand; selected = the main slot in hand). */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        for (java.util.List<class_1799> list : java.util.List.of(inventory.main, inventory.armor, inventory.offHand))
            for (int slot = 0; slot < list.size(); slot++) {
                class_1799 stack = list.get(slot);
                if (!stack.isEmpty()) stack.getItem().method_7888(stack, method_37908(), this, slot, list == inventory.main && slot == inventory.selectedSlot);
            }
    }

    /** Invulnerable abilities (creative, spectator) refuse damage that doesn't bypass invulnerability. */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (abilities.invulnerable && !source.method_48789(class_8103.field_42242)) return false;
        return super.method_5643(source, amount);
    }


    /** Drops the whole inventory at the player. */
    @Override
    protected void method_16078() { inventory.method_7388(); } // dropInventory

    public class_1661 method_31548() { return inventory; } // getInventory

    public class_1656 method_31549() { return abilities; } // getAbilities

    public void method_7355() { abilityUpdates++; } // sendAbilitiesUpdate

    /** "survival", "creative" or "spectator"; sets the abilities to match and sends them. */
    public void setGameMode(String mode) {
        gameMode = mode;
        boolean creative = mode.equals("creative"), spectator = mode.equals("spectator");
        abilities.field_7477 = creative;
        abilities.invulnerable = abilities.field_7478 = creative || spectator;
        abilities.field_7479 = spectator;
        method_7355();
    }


    public boolean method_7337() { return gameMode.equals("creative"); } // isCreative

    @Override
    public boolean method_7325() { return gameMode.equals("spectator"); } // isSpectator

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); } // sendMessage

    public List<class_2561> getMessages() { return messages; }

    @Override
    public String method_5820() { return name; } // getEntityName

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); } // getName

    // ---- equipment lives in the inventory: armour list, selected main slot, off hand
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        if (slot.armorIndex >= 0) inventory.armor.set(slot.armorIndex, stack);
        else if (slot == class_1304.MAINHAND) inventory.main.set(inventory.selectedSlot, stack);
        else inventory.offHand.set(0, stack);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        if (slot.armorIndex >= 0) return inventory.armor.get(slot.armorIndex);
        return slot == class_1304.MAINHAND ? inventory.main.get(inventory.selectedSlot) : inventory.offHand.get(0);
    }

    /** The centre of the point's block if it and the block above are air, else empty. */
    public static Optional<class_243> method_26091(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) { // findRespawnPosition
        // Only two air blocks are checked, while Minecraft looks for a bed or respawn anchor at
        // the point.
        if (!world.method_22347(pos) || !world.method_22347(pos.method_10084())) return Optional.empty();
        return Optional.of(new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5));
    }
}
