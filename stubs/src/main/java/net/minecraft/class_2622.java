// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (position, type and the entity's sync data).
package net.minecraft;

public class class_2622 implements class_2596 {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) { this.pos = pos; this.type = type; this.nbt = nbt; }

    public static class_2622 method_38585(class_2586 be) { // create
        return new class_2622(be.getPos(), be.getType(), be.method_16887());
    }

    public class_2338 getPos() { return pos; }
    public class_2591<?> getType() { return type; }
    public class_2487 getNbt() { return nbt; }
}
