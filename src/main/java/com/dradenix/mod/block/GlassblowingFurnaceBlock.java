/*
 * Defines the glassblowing furnace block. It adds a boolean LIT property to its state, creates a
 * GlassblowingFurnaceBlockEntity at its position, and hands ticking to that entity's serverTick on
 * the server side alone. Using the block on the server opens the block entity's menu and sends the
 * position along, so the client can find its own copy. When a different block replaces it, the
 * block entity's items drop before the superclass handles the removal. State-only changes, such as
 * toggling LIT, keep the contents.
 */
package com.dradenix.mod.block;

import com.dradenix.mod.block.entity.GlassblowingFurnaceBlockEntity;
import com.dradenix.mod.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Furnace block backed by a {@link GlassblowingFurnaceBlockEntity}. Its LIT state follows the
 * block entity's fire.
 */
public class GlassblowingFurnaceBlock extends BaseEntityBlock {

    /**
     * Read by the light function in ModBlocks and set by GlassblowingFurnaceBlockEntity.serverTick.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public GlassblowingFurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Unlit until the block entity first burns fuel.
        m_49959_(f_49792_.m_61090_().m_61124_(LIT, false));
    }

    /**
     * LIT has to be declared here, or the constructor's default state would set a property this
     * block's state definition lacks.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    /**
     * Returns MODEL for every state, so the lit and unlit furnace both draw through the block
     * model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GlassblowingFurnaceBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
        Level level, BlockState state, BlockEntityType<T> type
    ) {
        // As for the scavenger table, only the server ticks the furnace.
        if (level.f_46443_) return null;
        // The ticker is tied to the type registered under ModBlockEntities.GLASSBLOWING_FURNACE.
        // The client side already returned null above, so serverTick runs only where
        // level.f_46443_ is false.
        return m_152132_(type, ModBlockEntities.GLASSBLOWING_FURNACE.get(),
            GlassblowingFurnaceBlockEntity::serverTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult result) {
        // Only the server side opens the menu. The client side only reports a result.
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            // Both checks must pass to open anything: a missing or different block entity, or a
            // player that is not a ServerPlayer, opens nothing, yet the use still returns a result
            // below.
            if (be instanceof GlassblowingFurnaceBlockEntity furnace && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, furnace, pos);
            }
        }
        // The client flag picks the result, so the two sides return different values for one use.
        // The archive desk test expects SUCCESS and CONSUME from the same pattern.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState,
                         boolean isMoving) {
        // Lighting or putting out the fire only changes the state; contents drop when the block
        // itself is replaced.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof GlassblowingFurnaceBlockEntity furnace) {
                // Drops every item the furnace holds at pos. This runs before the super call,
                // because the block entity is looked up from the level here.
                Containers.m_19002_(level, pos, furnace);
            }
        }
        // Runs in every case, including a LIT-only change, so the superclass's removal handling is
        // never skipped.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
