// Stand-in for Minecraft: a packet, handled by the receiving side's listener.
package net.minecraft.network.protocol;

@FunctionalInterface
public interface Packet<T> {
    void handle(T listener);
}
