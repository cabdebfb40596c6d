/*
 * Sends a whole archive as one string, capped at 32000, from client to server. handle passes the
 * string to the archive block's import only after the same sender, position and reach checks that
 * the other archive packets use. encode and decode both use MAX_LENGTH, so the two ends agree on
 * the cap.
 */
package com.dradenix.mod.network;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ArchiveImportPacket {
    private static final double MAX_INTERACT_DISTANCE_SQR = 8.0D * 8.0D;
    /**
     * One cap shared by encode and decode, so changing it here keeps both sides in step.
     */
    private static final int MAX_LENGTH = 32000;
    private final BlockPos pos;
    private final String data;

    public ArchiveImportPacket(BlockPos pos, String data) {
        this.pos = pos;
        this.data = data;
    }

    public static void encode(ArchiveImportPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        // Position goes first and the string second; decode reads them back in that order.
        buf.m_130072_(msg.data, MAX_LENGTH);
    }

    public static ArchiveImportPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String data = buf.m_130136_(MAX_LENGTH);
        return new ArchiveImportPacket(pos, data);
    }

    public static void handle(ArchiveImportPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }
            if (!player.m_9236_().m_46749_(msg.pos)) {
                return;
            }
            if (player.m_20275_(
                msg.pos.m_123341_() + 0.5D,
                msg.pos.m_123342_() + 0.5D,
                msg.pos.m_123343_() + 0.5D
            ) > MAX_INTERACT_DISTANCE_SQR) {
                return;
            }
            BlockEntity be = player.m_9236_().m_7702_(msg.pos);
            if (be instanceof ArchiveBlockEntity archive) {
                // The packet does not inspect the text; any parsing or rejection of bad data is
                // left to importFromString.
                archive.importFromString(msg.data);
            }
        });
        // Set right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
