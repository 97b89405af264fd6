// Stand-in for Minecraft's EnderDragonFight (the End's boss bar and whether the dragon was killed).
package net.minecraft;

import java.util.List;

public class class_2881 {
    private final class_3213 bossBar = new class_3213(class_2561.method_43470("Ender Dragon"), class_1259.class_1260.field_5783);
    private final class_3218 world;
    private boolean dragonKilled;

    public class_2881(class_3218 world) {
        this.world = world;
        bossBar.setVisible(false);
    }

    public class_3213 getBossBar() { return bossBar; }
    public boolean isDragonKilled() { return dragonKilled; }

    /** tick: the bar follows the live dragon's health and shows while one lives. */
    public void method_12538() {
        List<class_1510> dragons = world.method_18776();
        bossBar.setVisible(!dragons.isEmpty());
        if (!dragons.isEmpty()) {
            class_1510 dragon = dragons.get(0);
            bossBar.setPercent(dragon.method_6032() / dragon.method_6063());
        }
    }

    /** dragonKilled: the fight is won and the bar is hidden. */
    public void method_12528(class_1510 dragon) {
        dragonKilled = true;
        bossBar.setVisible(false);
    }
}
