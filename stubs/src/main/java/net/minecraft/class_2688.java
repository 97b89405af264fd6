// Stand-in for Minecraft's State (an owner plus property values; states are canonical, so == compares them).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final Map<class_2769<?>, Map<Comparable<?>, S>> neighbors = new HashMap<>();

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }


    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { // get
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) { // with
        Map<Comparable<?>, S> byValue = neighbors.get(property);
        if (byValue == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        S s = byValue.get(value);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return s;
    }

    /** Links this state to the states differing in one property (called once by the state manager). */
    void linkNeighbors(Map<Map<class_2769<?>, Comparable<?>>, S> all) {
        for (class_2769<?> p : values.keySet()) {
            Map<Comparable<?>, S> byValue = new HashMap<>();
            for (Comparable<?> v : p.getValues()) {
                Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(values);
                key.put(p, v);
                byValue.put(v, all.get(key));
            }
            neighbors.put(p, byValue);
        }
    }

    @Override public String toString() {
        return owner + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]")));
    }
}
