// Stand-in for Minecraft's Stat (a stat type and its key)
package net.minecraft;

public class class_3445<T> {
    public final class_3448<T> type;
    public final T value;

    public class_3445(class_3448<T> type, T value) { this.type = type; this.value = value; }
}
