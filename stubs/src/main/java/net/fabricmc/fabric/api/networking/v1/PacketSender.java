// Stand-in for Fabric API's PacketSender (the side a receiver may answer to; the stand-in sends no replies)
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
