// Stand-in for Minecraft's DamageSources (one per world)
package net.minecraft;

public class class_8109 {
    private static class_1282 of(String type) { return new class_1282(type, null, null); }

    public class_1282 method_48802(class_1657 player) { return new class_1282("player", player, player); } // playerAttack

    public class_1282 method_48812(class_1309 mob) { return new class_1282("mob", mob, mob); } // mobAttack

    public class_1282 method_48819(class_1297 source, class_1297 attacker) { // explosion
        return new class_1282(attacker != null ? "player_explosion" : "explosion", source, attacker);
    }

    public class_1282 method_48809() { return of("lightning_bolt"); } // lightningBolt

    public class_1282 method_48813() { return of("on_fire"); } // onFire

    public class_1282 method_48829() { return of("out_of_world"); } // outOfWorld

    public class_1282 method_48830() { return of("generic"); } // generic

    public class_1282 method_48831() { return of("magic"); } // magic
}
