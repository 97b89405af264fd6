// Stand-in for Minecraft's StatusEffectInstance (duration -1 never ends)
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    public final boolean ambient, showParticles, showIcon;

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type; this.duration = duration; this.amplifier = amplifier;
        this.ambient = ambient; this.showParticles = showParticles; this.showIcon = showIcon;
    }

    public class_1291 getEffectType() { return type; }

    public int getAmplifier() { return amplifier; }

    public int method_5584() { return duration; } // getDuration

    /** One tick passes; false once the effect has run out. */
    public boolean tick() { return duration == -1 || --duration > 0; }
}
