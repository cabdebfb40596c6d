/*
 * Places a block that draws as an ordinary model and gets its own ArchiveBlockEntity. Using it
 * where level.f_46443_ is false opens that entity's menu for the ServerPlayer through Forge's
 * NetworkHooks, with the position written into the open packet.
 */
package com.dradenix.mod.block;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Archive desk block backed by an {@link ArchiveBlockEntity}; using it opens the archive screen.
 */
public class ArchiveDeskBlock extends BaseEntityBlock {

    public ArchiveDeskBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to an invisible render shape, so without this override the desk
        // would draw no model.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ArchiveBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult result) {
        // The position travels in the open packet; ModMenus.ARCHIVE_MENU reads it back to find the
        // client's copy of the block entity.
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            // If the block entity is missing or of another type, or the player is not a
            // ServerPlayer, nothing opens, yet the result below is still returned.
            if (be instanceof ArchiveBlockEntity archive && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, archive, pos);
            }
        }
        // The result depends only on the f_46443_ flag, so the use is reported even when no menu
        // opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
