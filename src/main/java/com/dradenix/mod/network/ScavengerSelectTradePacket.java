/*
 * Sends the player's chosen trade index from client to server for a scavenger block. The index
 * travels after the position. handle runs as queued work and stops on a missing sender, a position
 * that fails the level check, a block centre beyond the reach limit or a block entity that is not
 * a scavenger. Only when all of these pass does it call the block entity.
 */
package com.dradenix.mod.network;

import com.dradenix.mod.block.entity.ScavengerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server packet that forwards the chosen {@code candidateIndex} to
 * {@link ScavengerBlockEntity#chooseCandidate} for the block at {@code pos}.
 */
public class ScavengerSelectTradePacket {
    private static final double MAX_INTERACT_DISTANCE_SQR = 8.0D * 8.0D;
    private final BlockPos pos;
    /**
     * Not range-checked here; whatever value the client sends reaches chooseCandidate unchanged.
     */
    private final int candidateIndex;

    public ScavengerSelectTradePacket(BlockPos pos, int candidateIndex) {
        this.pos = pos;
        this.candidateIndex = candidateIndex;
    }

    public static void encode(ScavengerSelectTradePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        // decode must read in the same order: position first, then index.
        buf.m_130130_(msg.candidateIndex);
    }

    public static ScavengerSelectTradePacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        int idx = buf.m_130242_();
        return new ScavengerSelectTradePacket(pos, idx);
    }

    public static void handle(ScavengerSelectTradePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // Returns early if the position fails the level check, before any distance or block
            // entity work is done.
            if (!player.m_9236_().m_46749_(msg.pos)) return;
            if (player.m_20275_(
                msg.pos.m_123341_() + 0.5D,
                msg.pos.m_123342_() + 0.5D,
                msg.pos.m_123343_() + 0.5D
            ) > MAX_INTERACT_DISTANCE_SQR) return;
            // The pattern variable be is bound only when the block entity is a scavenger block
            // entity; otherwise the work ends here.
            if (!(player.m_9236_().m_7702_(msg.pos) instanceof ScavengerBlockEntity be)) return;
            // The cast relies on the handler running for a ServerPlayer, whose level is used here
            // as a ServerLevel.
            be.chooseCandidate((ServerLevel) player.m_9236_(), msg.candidateIndex);
        });
        // Set outside the queued work, so it applies whether or not a choice is made.
        ctx.setPacketHandled(true);
    }
}
