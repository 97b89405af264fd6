// Stand-in for Minecraft's PacketByteBuf: values are read back in the order they were written.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2540 {
    private final List<String> written = new ArrayList<>();
    private int readIndex;

    public class_2540() {}

    public class_2540 method_10814(String s) { written.add(s); return this; } // writeString
    public String method_19772() { // readString
        if (readIndex >= written.size()) throw new IndexOutOfBoundsException("Nothing left to read");
        return written.get(readIndex++);
    }
    /** A new buffer holding what is still unread here. */
    public class_2540 copy() {
        class_2540 c = new class_2540();
        c.written.addAll(written.subList(readIndex, written.size()));
        return c;
    }
}
