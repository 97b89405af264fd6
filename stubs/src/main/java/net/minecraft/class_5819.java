// Stand-in for Minecraft's Random, backed by java.util.Random.
package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

public interface class_5819 {
    int method_43048(int bound); // nextInt
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble

    static class_5819 method_43047() { return create(ThreadLocalRandom.current().nextLong()); } // create
    static class_5819 create(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            @Override public int method_43048(int bound) { return r.nextInt(bound); }
            @Override public float method_43057() { return r.nextFloat(); }
            @Override public double method_43058() { return r.nextDouble(); }
        };
    }
}
