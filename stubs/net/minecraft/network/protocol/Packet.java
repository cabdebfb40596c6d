// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T listener);
}
