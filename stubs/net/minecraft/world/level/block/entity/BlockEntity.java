// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public void setLevel(Level level) { f_58857_ = level; }

    public void m_6596_() {
        if (f_58857_ != null) m_155232_(f_58857_, f_58858_, blockState);
    }

    /**
     * Only marks the position unsaved; the game also updates comparators next to a non-air block.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
        level.markUnsaved(pos);
    }

    /** Override points: a block entity writes and reads its own data. */
    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    /** Forge's default: the client copy loads the tag the packet carries. */
    public void onDataPacket(CompoundTag tag) {
        if (tag != null) m_142466_(tag);
    }
}
