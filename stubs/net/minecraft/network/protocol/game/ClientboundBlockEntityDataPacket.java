// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        // Unlike the game's packet, this one keeps no block entity type, and an empty tag stays
        // non-null.
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_5995_());
    }

    public BlockPos getPos() { return pos; }
    public CompoundTag getTag() { return tag; }
    @Override public void handle(ClientGamePacketListener listener) { listener.handleBlockEntityData(this); }
}
