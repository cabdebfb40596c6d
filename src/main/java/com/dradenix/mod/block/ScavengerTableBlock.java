/*
 * Table block backed by a ScavengerBlockEntity, which acts as its menu provider, its inventory and
 * its ticking logic. A single VoxelShape given at construction serves as both of the block's
 * shapes. A ticker runs ScavengerBlockEntity.serverTick only on levels without the f_46443_ flag,
 * and right-clicking opens the entity's screen through Forge's NetworkHooks. When the block is
 * replaced by a different block, the entity's contents are passed to Containers.m_19002_ before
 * the superclass removal runs.
 */
package com.dradenix.mod.block;

import com.dradenix.mod.block.entity.ScavengerBlockEntity;
import com.dradenix.mod.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

/**
 * Scavenger table block backed by a {@link ScavengerBlockEntity}. Its outline and collision
 * shape is passed to the constructor from the registration site.
 */
public class ScavengerTableBlock extends BaseEntityBlock {

    /**
     * One immutable shape shared by every state and returned from both shape overrides.
     */
    private final VoxelShape shape;

    public ScavengerTableBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
        super(properties);
        this.shape = shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        return shape;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        return shape;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders as INVISIBLE by default, so MODEL must be returned for the
        // block's model to draw.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ScavengerBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
        Level level, BlockState state, BlockEntityType<T> type
    ) {
        // A null ticker on f_46443_ levels means serverTick never runs there; m_152132_ also
        // receives the registered SCAVENGER_TABLE type to compare against the requested one.
        if (level.f_46443_) return null;
        return m_152132_(
            type,
            ModBlockEntities.SCAVENGER_TABLE.get(),
            ScavengerBlockEntity::serverTick
        );
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult result) {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            // The pattern match skips opening when the entity at pos is missing or of another
            // type, or when the player is not a ServerPlayer.
            if (be instanceof ScavengerBlockEntity scavenger && player instanceof ServerPlayer serverPlayer) {
                // The Forge overload with a BlockPos writes that position into the open packet so
                // the client-side menu can locate the table.
                NetworkHooks.openScreen(serverPlayer, scavenger, pos);
            }
        }
        // The result is chosen from the same f_46443_ flag the branch above tests, so both sides
        // report a handled interaction.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState,
                         boolean isMoving) {
        // Contents are handed off only when the new state's block is a different block; a new
        // state of the same block keeps the inventory in place.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ScavengerBlockEntity scavenger) {
                Containers.m_19002_(level, pos, scavenger);
            }
        }
        // The superclass call comes last, so the block entity can still be found at pos during the
        // lookup above.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
