/*
 * Menu for a scavenger block entity with two input slots and two take-only output slots, followed
 * by the player's 27 inventory slots and 9 hotbar slots. These sit lower on screen than in the
 * furnace menu (rows from y 150, hotbar at 208). Shift-clicking moves items from any scavenger
 * slot to the player, starting from the hotbar end, and sends player items only into the two input
 * slots. The menu stays open as long as the block entity's container accepts the player.
 */
package com.dradenix.mod.menu;

import com.dradenix.mod.block.entity.ScavengerBlockEntity;
import com.dradenix.mod.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ScavengerMenu extends AbstractContainerMenu {

	/**
	 * Menu indices run 0–3 for the block entity, 4–30 for the inventory (INV_SLOT_END = 31,
	 * exclusive) and 31–39 for the hotbar (USE_ROW_END = 40, exclusive).
	 */
	private static final int CONTAINER_SLOT_COUNT = 4;
	private static final int INV_SLOT_START = CONTAINER_SLOT_COUNT;
	private static final int INV_SLOT_END = INV_SLOT_START + 27;
	private static final int USE_ROW_END = INV_SLOT_END + 9;
	public static final int INV_ROW_Y = 150;

	private final ScavengerBlockEntity blockEntity;
	private final Container container;

	public ScavengerMenu(int windowId, Inventory playerInventory, BlockPos pos) {
		this(windowId, playerInventory,
				(ScavengerBlockEntity) playerInventory.f_35978_.m_9236_().m_7702_(pos));
	}

	public ScavengerMenu(int windowId, Inventory playerInventory, ScavengerBlockEntity be) {
		super(ModMenus.SCAVENGER_MENU.get(), windowId);
		this.blockEntity = be;
		// The block entity itself serves as the container, so both fields refer to the same
		// object.
		this.container = be;

		m_38869_(this.container, CONTAINER_SLOT_COUNT);
		// Tells the container the player opened it; this is paired with the close call in m_6877_.
		this.container.m_5856_(playerInventory.f_35978_);

		// Input slots (player can insert here)
		m_38897_(new Slot(this.container, ScavengerBlockEntity.SLOT_INPUT_A, 44, 24));
		m_38897_(new Slot(this.container, ScavengerBlockEntity.SLOT_INPUT_B, 66, 24));

		// Output slots (player can only take)
		m_38897_(new Slot(this.container, ScavengerBlockEntity.SLOT_OUTPUT_1, 113, 24) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		});
		// Like the first output slot, this slot accepts nothing, so items leave it only by being
		// taken.
		m_38897_(new Slot(this.container, ScavengerBlockEntity.SLOT_OUTPUT_2, 135, 24) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		});

		// Player inventory
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				// Inventory rows use player indices 9–35, because 0–8 is the hotbar.
				m_38897_(new Slot(playerInventory, col + row * 9 + 9,
						8 + col * 18, INV_ROW_Y + row * 18));
			}
		}
		// Player hotbar
		for (int col = 0; col < 9; ++col) {
			m_38897_(new Slot(playerInventory, col,
					8 + col * 18, 208));
		}
	}

	public ScavengerBlockEntity getBlockEntity() {
		return blockEntity;
	}

	@Override
	public boolean m_6875_(Player player) {
		// Validity is left to the block entity's container check.
		return container.m_6542_(player);
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		container.m_5785_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int slotIndex) {
		ItemStack result = ItemStack.f_41583_;
		Slot slot = f_38839_.get(slotIndex);
		if (slot != null && slot.m_6657_()) {
			ItemStack stack = slot.m_7993_();
			result = stack.m_41777_();

			// For player slots the target end is CONTAINER_SLOT_COUNT - 2 = 2, exclusive, so only
			// slots 0 and 1 receive items and the outputs at 2 and 3 never do. Inventory, hotbar
			// and any higher index all use that same range.
			if (slotIndex < CONTAINER_SLOT_COUNT) {
				// From container slots (0-3) -> player inventory
				if (!m_38903_(stack, INV_SLOT_START, USE_ROW_END, true)) {
					return ItemStack.f_41583_;
				}
				// Reports the move to the slot by comparing the stack after the move with the copy
				// taken before it.
				slot.m_40234_(stack, result);
			} else if (slotIndex < INV_SLOT_END) {
				// From inventory -> input slots (0-1)
				if (!m_38903_(stack, 0, CONTAINER_SLOT_COUNT - 2, false)) {
					return ItemStack.f_41583_;
				}
			} else if (slotIndex < USE_ROW_END) {
				// From hotbar -> input slots (0-1)
				if (!m_38903_(stack, 0, CONTAINER_SLOT_COUNT - 2, false)) {
					return ItemStack.f_41583_;
				}
			} else if (!m_38903_(stack, 0, CONTAINER_SLOT_COUNT - 2, false)) {
				// Any further slot -> input slots (0-1)
				return ItemStack.f_41583_;
			}

			// An emptied stack is replaced by the empty stack; otherwise the slot is marked as
			// changed.
			if (stack.m_41619_()) {
				slot.m_5852_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}

			// If no items moved, the empty stack is returned so the shift-click ends here.
			if (stack.m_41613_() == result.m_41613_()) {
				return ItemStack.f_41583_;
			}
			slot.m_142406_(player, stack);
		}
		return result;
	}
}
