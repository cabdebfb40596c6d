/*
 * Sends a new archive entry from client to server: target position, category, title, date text,
 * note and a colour value. encode and decode mirror each other field by field. handle adds the
 * entry on the server only when the sender is present, the position passes the level check, the
 * block centre lies within the reach limit and the block entity there is an archive.
 */
package com.dradenix.mod.network;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ArchiveAddEntryPacket {
    private static final double MAX_INTERACT_DISTANCE_SQR = 8.0D * 8.0D;
    private final BlockPos pos;
    private final String category;
    private final String title;
    private final String date;
    private final String note;
    /**
     * Carried with writeInt and readInt as four fixed bytes, so any int value, negatives included,
     * survives the trip unchanged.
     */
    private final int color;

    public ArchiveAddEntryPacket(BlockPos pos, String category, String title, String date, String note, int color) {
        this.pos = pos;
        this.category = category;
        this.title = title;
        this.date = date;
        this.note = note;
        this.color = color;
    }

    /**
     * Caps per field are category 32, title 48, date 32 and note 128; decode must keep this order
     * and these caps.
     */
    public static void encode(ArchiveAddEntryPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130072_(msg.category, 32);
        buf.m_130072_(msg.title, 48);
        buf.m_130072_(msg.date, 32);
        buf.m_130072_(msg.note, 128);
        buf.writeInt(msg.color);
    }

    public static ArchiveAddEntryPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String category = buf.m_130136_(32);
        String title = buf.m_130136_(48);
        String date = buf.m_130136_(32);
        String note = buf.m_130136_(128);
        int color = buf.readInt();
        return new ArchiveAddEntryPacket(pos, category, title, date, note, color);
    }

    public static void handle(ArchiveAddEntryPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // getSender is read inside the queued work and may be null, which ends the work before
        // anything else is checked.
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
            // The block entity is looked up only after the cheaper checks; if it is not an
            // archive, nothing is added.
            BlockEntity be = player.m_9236_().m_7702_(msg.pos);
            if (be instanceof ArchiveBlockEntity archive) {
                archive.addEntry(msg.category, msg.title, msg.date, msg.note, msg.color);
            }
        });
        // Marks the packet handled whether or not the queued work goes on to add the entry.
        context.setPacketHandled(true);
    }
}
