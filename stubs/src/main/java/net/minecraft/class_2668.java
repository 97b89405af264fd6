// Stand-in for Minecraft's GameStateChangeS2CPacket (a reason and a value)
package net.minecraft;

public class class_2668 implements class_2596 {
    public static final class_5402 field_25650 = new class_5402(5); // DEMO_MESSAGE_SHOWN

    public final class_5402 reason;
    public final float value;

    public class_2668(class_5402 reason, float value) { this.reason = reason; this.value = value; }

    public static class class_5402 { // Reason
        public final int id;

        public class_5402(int id) { this.id = id; }
    }
}
