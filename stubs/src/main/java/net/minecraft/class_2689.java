// Stand-in for Minecraft's StateManager (builds every combination of property values once).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    public interface Factory<O, S> { S create(O owner, Map<class_2769<?>, Comparable<?>> values); }

    private final List<S> states;

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> p : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getValues()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> all = new LinkedHashMap<>();
        for (Map<class_2769<?>, Comparable<?>> c : combos) all.put(c, factory.create(owner, Collections.unmodifiableMap(c)));
        for (S s : all.values()) s.linkNeighbors(all);
        states = List.copyOf(all.values());
    }

    public S method_11664() { return states.get(0); } // getDefaultState

    /** Stand-in for StateManager.Builder: collects the properties of an owner. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... props) { // add
            for (class_2769<?> p : props) {
                // Duplicates are caught here by property object. Minecraft's builder rejects a
                // repeated property name, bad names, and properties with fewer than two values,
                // all of which this stub accepts.
                if (properties.contains(p)) throw new IllegalArgumentException("Duplicate property " + p);
                properties.add(p);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) { return new class_2689<>(owner, properties, factory); }
    }
}
