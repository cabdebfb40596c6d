/*
 * Plain block with no block entity that opens a RockShaperMenu when a player uses it. The menu is
 * given a ContainerLevelAccess built from the block's level and position, which ties the menu to
 * this block. Each time the menu is opened, a stat is also recorded for the player.
 */
package com.dradenix.mod.block;

import com.dradenix.mod.menu.RockShaperMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Functional block that opens the rock shaper menu on right-click (no block entity needed).
 */
public class RockShaperBlock extends Block {

    /**
     * Built once and shared by every menu this block opens.
     */
    private static final Component CONTAINER_TITLE =
        Component.m_237115_("gui.dradenix.rock_shaper");

    public RockShaperBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // When the level's f_46443_ flag is set, the method returns SUCCESS at once, so the menu
        // is opened and the stat recorded only in the other branch.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        player.m_5893_(this.getMenuProvider(level, pos));
        // Records Stats.f_12978_ for the player on every successful open.
        player.m_36220_(Stats.f_12978_);

        return InteractionResult.CONSUME;
    }

    private MenuProvider getMenuProvider(Level level, BlockPos pos) {
        // The factory captures level and pos, so every menu it builds gets an access object for
        // this exact block.
        return new SimpleMenuProvider(
            (windowId, playerInventory, player) ->
                new RockShaperMenu(windowId, playerInventory, ContainerLevelAccess.m_39289_(level, pos)),
            CONTAINER_TITLE
        );
    }
}
