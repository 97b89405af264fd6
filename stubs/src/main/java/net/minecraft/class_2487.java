// Stand-in for Minecraft's NbtCompound (a map of named values).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); } // contains
    public void method_10569(String key, int value) { values.put(key, value); } // putInt
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; } // getInt
    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); } // putBoolean (a byte)
    public boolean method_10577(String key) { return method_10550(key) != 0; } // getBoolean
    public void method_10582(String key, String value) { values.put(key, value); } // putString
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public class_2487 copy() { class_2487 c = new class_2487(); c.values.putAll(values); return c; }
    @Override public boolean equals(Object o) { return o instanceof class_2487 n && n.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Strings are wrapped in double quotes as they stand, unlike the game, which escapes
        // quotes and backslashes inside them.
        values.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof String ? "\"" + v + "\"" : v instanceof Byte ? v + "b" : v));
        return sb.append('}').toString();
    }
}
