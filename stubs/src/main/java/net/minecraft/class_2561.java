// Stand-in for Minecraft's Text (a chat component).
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text); } // literal
}
