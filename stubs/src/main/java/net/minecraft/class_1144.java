// Stand-in for Minecraft's SoundManager (plays a sound only if its id is an event in its namespace's sounds.json)
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_1144 {
    /**
     * Here a non-repeating sound counts as playing for a fixed 100 ticks whatever its length,
     * whereas Minecraft plays it until its audio ends.
     */
    public static final int PLAY_TICKS = 100; // how long a non-repeating sound plays
    private final Map<class_1113, Integer> playing = new LinkedHashMap<>(); // ticks left; -1 = until stopped
    private final List<class_1113> started = new ArrayList<>();
    private final Map<String, Set<String>> events = new HashMap<>(); // namespace -> sound event names

    // play
    public synchronized void method_4873(class_1113 sound) {
        if (!isDefined(sound.getId())) {
            System.err.println("[SoundManager] Unable to play unknown soundEvent: " + sound.getId());
            return;
        }
        playing.put(sound, sound.isRepeatable() ? -1 : PLAY_TICKS);
        started.add(sound);
    }

    public synchronized void method_4870(class_1113 sound) { playing.remove(sound); } // stop

    public synchronized boolean method_4877(class_1113 sound) { return playing.containsKey(sound); } // isPlaying

    /** Counts down the non-repeating sounds; those at zero stop. */
    public synchronized void tick() {
        playing.replaceAll((sound, left) -> left > 0 ? left - 1 : left);
        playing.values().removeIf(left -> left == 0);
    }

    public synchronized List<class_1113> getPlaying() { return new ArrayList<>(playing.keySet()); }

    public synchronized List<class_1113> getStarted() { return new ArrayList<>(started); }

    private boolean isDefined(class_2960 id) {
        String[] nsPath = id.toString().split(":", 2);
        return events.computeIfAbsent(nsPath[0], this::readEvents).contains(nsPath[1]);
    }

    private Set<String> readEvents(String namespace) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ClassLoader.getSystemClassLoader();
        // Only the first sounds.json on the class path is read, once per namespace, whereas
        // Minecraft merges every resource pack's file.
        InputStream in = loader.getResourceAsStream("assets/" + namespace + "/sounds.json");
        if (in == null) return Set.of();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Set.copyOf(JsonParser.parseReader(reader).getAsJsonObject().keySet());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
