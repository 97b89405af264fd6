// Stand-in for Minecraft's BossBar (name, colour, progress and sky/music/fog flags).
package net.minecraft;

public abstract class class_1259 {
    public enum class_1260 { PINK, BLUE, field_5784, GREEN, field_5782, field_5783, WHITE } // Color (RED, YELLOW, PURPLE)

    private class_2561 name;
    private class_1260 color;
    private float percent = 1f;
    private boolean darkenSky, dragonMusic, thickenFog;

    /**
     * This constructor takes no UUID or overlay style, both of which Minecraft's boss bar
     * requires.
     */
    protected class_1259(class_2561 name, class_1260 color) { this.name = name; this.color = color; }

    public class_2561 getName() { return name; }
    public void method_5413(class_2561 name) { this.name = name; } // setName
    public class_1260 getColor() { return color; }
    public void method_5416(class_1260 color) { this.color = color; } // setColor
    public void setPercent(float percent) { this.percent = percent; }

    public boolean shouldDarkenSky() { return darkenSky; }
    public class_1259 method_5406(boolean darkenSky) { this.darkenSky = darkenSky; return this; } // setDarkenSky
    public boolean hasDragonMusic() { return dragonMusic; }
    public class_1259 method_5410(boolean dragonMusic) { this.dragonMusic = dragonMusic; return this; } // setDragonMusic
    public boolean shouldThickenFog() { return thickenFog; }
    public class_1259 method_5411(boolean thickenFog) { this.thickenFog = thickenFog; return this; } // setThickenFog
}
