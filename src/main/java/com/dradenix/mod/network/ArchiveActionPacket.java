/*
 * Carries one edit to an archive block from client to server: a position, an action kind, a
 * category name, an entry string and an index. encode and decode write and read these fields in
 * the same order with the same caps. handle applies the action on the queued server work, and only
 * after the sender, position, reach and block checks all pass. Every field travels with each
 * packet, even when the chosen action does not use it.
 */
package com.dradenix.mod.network;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ArchiveActionPacket {
    /**
     * Stored already squared: 8 × 8 = 64.0 is the threshold that handle compares against the value
     * it gets for the block centre.
     */
    private static final double MAX_INTERACT_DISTANCE_SQR = 8.0D * 8.0D;
    private final BlockPos pos;
    private final Action action;
    private final String category;
    private final String entry;
    /**
     * Entry position within the category, used only by REMOVE_ENTRY and RENAME_ENTRY; nothing here
     * checks its range.
     */
    private final int index;

    public ArchiveActionPacket(BlockPos pos, Action action, String category, String entry, int index) {
        this.pos = pos;
        this.action = action;
        this.category = category;
        this.entry = entry;
        this.index = index;
    }

    /**
     * Field order and the caps 32 and 48 must match decode exactly, or every later field is read
     * from the wrong bytes.
     */
    public static void encode(ArchiveActionPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130068_(msg.action);
        buf.m_130072_(msg.category, 32);
        buf.m_130072_(msg.entry, 48);
        buf.m_130130_(msg.index);
    }

    public static ArchiveActionPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        Action action = buf.m_130066_(Action.class);
        String category = buf.m_130136_(32);
        String entry = buf.m_130136_(48);
        int index = buf.m_130242_();
        return new ArchiveActionPacket(pos, action, category, entry, index);
    }

    public static void handle(ArchiveActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The checks run inside the queued work, so they see the world as it is when the work
        // runs, not when the packet arrived.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }
            if (!player.m_9236_().m_46749_(msg.pos)) {
                return;
            }
            // Measured from the block centre: a position of (10, 64, -3) is tested at (10.5, 64.5,
            // -2.5).
            if (player.m_20275_(
                msg.pos.m_123341_() + 0.5D,
                msg.pos.m_123342_() + 0.5D,
                msg.pos.m_123343_() + 0.5D
            ) > MAX_INTERACT_DISTANCE_SQR) {
                return;
            }
            // Any other block entity, or none, at that position drops the packet without effect.
            if (!(player.m_9236_().m_7702_(msg.pos) instanceof ArchiveBlockEntity be)) {
                return;
            }
            switch (msg.action) {
                case ADD_CATEGORY -> be.addCategory(msg.category);
                case REMOVE_CATEGORY -> be.removeCategory(msg.category);
                // For renames, category names the target and entry carries the new name.
                case RENAME_CATEGORY -> be.renameCategory(msg.category, msg.entry);
                case REMOVE_ENTRY -> be.removeEntryAt(msg.category, msg.index);
                case RENAME_ENTRY -> be.renameEntry(msg.category, msg.index, msg.entry);
            }
        });
        // Set outside the queued work, so the packet counts as handled even when a check later
        // rejects it.
        context.setPacketHandled(true);
    }

    public enum Action {
        ADD_CATEGORY,
        REMOVE_CATEGORY,
        REMOVE_ENTRY,
        RENAME_CATEGORY,
        RENAME_ENTRY
    }
}
