// Stand-in for Minecraft's BlockPos (an immutable block position).
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0); // ORIGIN

    public class_2338(int x, int y, int z) { super(x, y, z); }

    /**
     * A zero offset still gives a new object, where the game returns this one.
     */
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }
    public class_2338 method_10084() { return method_10069(0, 1, 0); } // up
    public class_2338 method_10074() { return method_10069(0, -1, 0); } // down

    public static class_2338 method_49637(double x, double y, double z) { // ofFloored
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.getX(), p.getY(), p.getZ()); }

    /** Every position of the box between a and b (inclusive), x fastest, then y, then z; made lazily. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int x0 = Math.min(a.method_10263(), b.method_10263()), x1 = Math.max(a.method_10263(), b.method_10263());
        int y0 = Math.min(a.method_10264(), b.method_10264()), y1 = Math.max(a.method_10264(), b.method_10264());
        int z0 = Math.min(a.method_10260(), b.method_10260()), z1 = Math.max(a.method_10260(), b.method_10260());
        return () -> new Iterator<>() {
            int x = x0, y = y0, z = z0;
            boolean done;

            @Override public boolean hasNext() { return !done; }
            @Override public class_2338 next() {
                if (done) throw new NoSuchElementException();
                // Each step yields a new immutable position, unlike the game, which reuses one
                // mutable position.
                class_2338 p = new class_2338(x, y, z);
                if (x < x1) x++;
                else if (y < y1) { x = x0; y++; }
                else if (z < z1) { x = x0; y = y0; z++; }
                else done = true;
                return p;
            }
        };
    }
}
