// Stand-in for Minecraft's PositionedSoundInstance (a sound id with its playback settings)
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final class_3419 category;
    private final boolean repeat;
    public final float volume, pitch;
    public final int repeatDelay;
    public final class_1113.class_1114 attenuation;
    public final double x, y, z;
    public final boolean relative;

    // The random would pick one of the event's sound files; the stand-in does not choose files.
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
                      int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        this.id = id;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
        this.repeat = repeat;
        this.repeatDelay = repeatDelay;
        this.attenuation = attenuation;
        this.x = x;
        this.y = y;
        this.z = z;
        this.relative = relative;
    }

    @Override public class_2960 getId() { return id; }

    @Override public class_3419 getCategory() { return category; }

    @Override public boolean isRepeatable() { return repeat; }
}
