// Stand-in for Minecraft's AreaEffectCloudEntity (radius, duration, wait time, particle; gone when its time is up)
package net.minecraft;

public class class_1295 extends class_1297 {
    private float radius = 3;
    private int duration = 600, waitTime = 20;
    private class_2394 particle;

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) {
        super(type, world);
        method_5603(radius);
    }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.AREA_EFFECT_CLOUD, world);
        method_5814(x, y, z);
    }

    public float method_5599() { return radius; } // getRadius

    public void method_5603(float radius) { this.radius = radius; width = radius * 2; } // setRadius


    public void method_5604(int duration) { this.duration = duration; } // setDuration


    public void method_5595(int waitTime) { this.waitTime = waitTime; } // setWaitTime


    public void method_5608(class_2394 particle) { this.particle = particle; } // setParticleType

    @Override
    public void method_5773() { // tick
        super.method_5773();
        // This tick only handles expiry: the cloud applies no effects and its radius never
        // changes, unlike Minecraft's.
        if (field_6012 >= waitTime + duration) method_31472();
    }
}
