// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network.protocol.game;

/** The client's side of the connection: it takes block entity data to the client level. */
public interface ClientGamePacketListener {
    void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);
}
