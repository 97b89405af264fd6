// Stand-in for Minecraft's MinecraftClient (one client: task queue, sound manager, player, one frame per tick)
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_1144 soundManager = new class_1144();
    private final class_4184 camera = new class_4184();
    private final class_634 networkHandler = new class_634();
    private class_1657 player;
    public float viewDistance = 192f;

    /** Made once by the launcher, before client entry points load; later calls return the same client. */
    public static synchronized class_310 create() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public static class_310 method_1551() { return instance; } // getInstance

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the tasks queued so far, advances the sounds one tick, then renders a frame. */
    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.remove().run();
        soundManager.tick();
        class_758.method_3211(camera, class_758.class_4596.FOG_TERRAIN, viewDistance, false, 0f);
    }

    public class_1144 method_1483() { return soundManager; } // getSoundManager

    public class_634 getNetworkHandler() { return networkHandler; }

    public void setPlayer(class_1657 player) { this.player = player; }

    public class_1657 getPlayer() { return player; }
}
