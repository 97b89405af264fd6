// Stand-in for Minecraft's EntityTrackingListener
package net.minecraft;

public interface class_5629 {
    void method_14364(class_2596 packet); // sendPacket
}
