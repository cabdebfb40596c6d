/*
 * Slotless menu bound to an archive block entity, opened either from a position resolved in the
 * player's level or from the block entity itself. It keeps that entity and its position for the
 * validity check.
 */
package com.dradenix.mod.menu;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;
import com.dradenix.mod.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ArchiveMenu extends AbstractContainerMenu {

	private final ArchiveBlockEntity blockEntity;
	private final BlockPos pos;

	/** Resolves the block entity at the given position. */
	public ArchiveMenu(int windowId, Inventory playerInventory, BlockPos pos) {
		// The cast requires that the position holds an ArchiveBlockEntity.
		this(windowId, playerInventory,
				(ArchiveBlockEntity) playerInventory.f_35978_.m_9236_().m_7702_(pos));
	}

	/** Constructor given an already-resolved block entity. */
	public ArchiveMenu(int windowId, Inventory playerInventory, ArchiveBlockEntity be) {
		super(ModMenus.ARCHIVE_MENU.get(), windowId);
		this.blockEntity = be;
		this.pos = be.m_58899_();
	}

	public ArchiveBlockEntity getBlockEntity() {
		return blockEntity;
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu stays valid only while the same block entity still sits at the position and the
		// player is within 8 blocks of the block centre (64 is that distance squared).
		return blockEntity != null
				&& player.m_9236_().m_7702_(pos) == blockEntity
				&& player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
	}

	@Override
	public ItemStack m_7648_(Player player, int slotIndex) {
		// No items to move - this menu has no slots.
		return ItemStack.f_41583_;
	}
}
