// Stand-in for Minecraft's ServerBossBar (a boss bar that can be shown or hidden).
package net.minecraft;

public class class_3213 extends class_1259 {
    private boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color) { super(name, color); }

    /**
     * Only stores the flag. Minecraft's also adds or removes the bar for players.
     */
    public void setVisible(boolean visible) { this.visible = visible; }
}
