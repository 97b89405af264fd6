// Stand-in for Minecraft's TypedActionResult (a result with a value).
package net.minecraft;

public final class class_1271<T> {
    private final String result;
    private final T value;

    private class_1271(String result, T value) { this.result = result; this.value = value; }

    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>("SUCCESS", value); } // success
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("PASS", value); } // pass
    public static <T> class_1271<T> method_22431(T value) { return new class_1271<>("FAIL", value); } // fail

    /** "SUCCESS", "PASS" or "FAIL". */
    public T getValue() { return value; }
    @Override public String toString() { return result + "(" + value + ")"; }
}
