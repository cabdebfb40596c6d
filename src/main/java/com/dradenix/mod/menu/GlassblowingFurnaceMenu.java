/*
 * Furnace-style menu with input, fuel, dye and result slots, followed by the player's 27 inventory
 * slots and 9 hotbar slots. It is backed by a container and a four-value data array that the block
 * entity supplies. The progress getters scale that data into bar lengths, and the recipe-book
 * overrides tie the menu to the furnace recipe book with slot 3 as the result. Shift-click routing
 * sends fuel and dye to their own slots before anything else goes to input.
 */
package com.dradenix.mod.menu;

import com.dradenix.mod.block.entity.GlassblowingFurnaceBlockEntity;
import com.dradenix.mod.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class GlassblowingFurnaceMenu extends RecipeBookMenu<Container> {

	public static final int SLOT_INPUT = 0;
	public static final int SLOT_FUEL = 1;
	public static final int SLOT_DYE = 2;
	public static final int SLOT_RESULT = 3;
	/**
	 * Menu indices run 0–3 for the furnace, 4–30 for the inventory (INV_SLOT_END = 31, exclusive)
	 * and 31–39 for the hotbar (USE_ROW_END = 40, exclusive).
	 */
	private static final int SLOT_COUNT = 4;
	private static final int INV_SLOT_START = SLOT_COUNT;
	private static final int INV_SLOT_END = INV_SLOT_START + 27;
	private static final int USE_ROW_END = INV_SLOT_END + 9;

	private final Container container;
	private final ContainerData data;
	private final Level level;

	public GlassblowingFurnaceMenu(int windowId, Inventory playerInventory, BlockPos pos) {
		this(windowId, playerInventory, (GlassblowingFurnaceBlockEntity) playerInventory.f_35978_.m_9236_().m_7702_(pos));
	}

	private GlassblowingFurnaceMenu(int windowId, Inventory playerInventory, GlassblowingFurnaceBlockEntity be) {
		// The block entity serves both as the container and, through getDataAccess, as the data
		// source.
		this(windowId, playerInventory, be, be.getDataAccess());
	}

	public GlassblowingFurnaceMenu(int windowId, Inventory playerInventory, Container container, ContainerData data) {
		super(ModMenus.GLASSBLOWING_FURNACE_MENU.get(), windowId);
		m_38869_(container, SLOT_COUNT);
		m_38886_(data, 4);
		this.container = container;
		this.data = data;
		this.level = playerInventory.f_35978_.m_9236_();

		// Tells the container the player opened it; this is paired with the close call in m_6877_.
		container.m_5856_(playerInventory.f_35978_);

		// Slot 0: input
		m_38897_(new Slot(container, SLOT_INPUT, 56, 17));

		// Slot 1: fuel
		m_38897_(new Slot(container, SLOT_FUEL, 56, 53) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0;
			}
		});

		// Slot 2: colour (dye)
		m_38897_(new Slot(container, SLOT_DYE, 32, 17) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return stack.m_41720_() instanceof DyeItem;
			}
		});

		// Slot 3: output
		m_38897_(new Slot(container, SLOT_RESULT, 116, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		});

		// Inventory rows use player indices 9–35, because 0–8 is the hotbar, and the rows are laid
		// out 18 pixels apart.
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				m_38897_(new Slot(playerInventory, col + row * 9 + 9,
						8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			m_38897_(new Slot(playerInventory, col,
					8 + col * 18, 142));
		}

		// Registers the four data values with the menu so that the getters below can read them.
		m_38884_(data);
	}

	public boolean isLit() {
		// Index 0 holds the remaining burn time, index 1 its total, and indices 2 and 3 the cook
		// time and cook total.
		return data.m_6413_(0) > 0;
	}

	public int getLitProgress() {
		int litTotal = data.m_6413_(1);
		// A zero total would divide by zero, so 200 is used instead. For example, 100 left of 200
		// gives 100 × 13 / 200 = 6.
		if (litTotal == 0) litTotal = 200;
		return data.m_6413_(0) * 13 / litTotal;
	}

	public int getBurnProgress() {
		int cookTime = data.m_6413_(2);
		int cookTotal = data.m_6413_(3);
		// The result is scaled to 24, so 50 of 200 gives 6; if either value is zero the result is
		// 0.
		return cookTotal != 0 && cookTime != 0 ? cookTime * 24 / cookTotal : 0;
	}

	@Override
	public void m_5816_(StackedContents contents) {
		if (this.container instanceof StackedContentsCompatible sc) {
			sc.m_5809_(contents);
		}
	}

	@Override
	public void m_6650_() {
		// Clears the input and result slots.
		m_38853_(SLOT_INPUT).m_5852_(ItemStack.f_41583_);
		m_38853_(SLOT_RESULT).m_5852_(ItemStack.f_41583_);
	}

	@Override
	public boolean m_6032_(Recipe<? super Container> recipe) {
		return recipe.m_5818_(this.container, this.level);
	}

	@Override
	public int m_6636_() {
		return SLOT_RESULT;
	}

	@Override
	public int m_6635_() {
		return 1;
	}

	@Override
	public int m_6656_() {
		return 1;
	}

	@Override
	public int m_6653_() {
		return SLOT_COUNT;
	}

	@Override
	public RecipeBookType m_5867_() {
		return RecipeBookType.FURNACE;
	}

	@Override
	public boolean m_142157_(int slotIndex) {
		// Fuel (1) and dye (2) slots are left in place; all other slots are handled normally.
		return slotIndex != SLOT_FUEL && slotIndex != SLOT_DYE;
	}

	@Override
	public boolean m_6875_(Player player) {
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
			ItemStack stackInSlot = slot.m_7993_();
			result = stackInSlot.m_41777_();

			// From the player side, fuel tries only slot 1 and dye only slot 2, and other items
			// try slot 0. If that fails, the stack moves between inventory and hotbar. Furnace
			// slots empty into the player slots starting from the hotbar end.
			if (slotIndex < SLOT_COUNT) {
				// Furnace slot -> player inventory
				if (!m_38903_(stackInSlot, INV_SLOT_START, USE_ROW_END, true)) {
					return ItemStack.f_41583_;
				}
				// Reports the move to the slot by comparing the stack after the move with the copy
				// taken before it.
				slot.m_40234_(stackInSlot, result);
			} else if (ForgeHooks.getBurnTime(stackInSlot, RecipeType.f_44108_) > 0) {
				// Fuel into fuel slot
				if (!m_38903_(stackInSlot, SLOT_FUEL, SLOT_DYE, false)) {
					return ItemStack.f_41583_;
				}
			} else if (stackInSlot.m_41720_() instanceof DyeItem) {
				// Dye into dye slot
				if (!m_38903_(stackInSlot, SLOT_DYE, SLOT_RESULT, false)) {
					return ItemStack.f_41583_;
				}
			} else if (!m_38903_(stackInSlot, SLOT_INPUT, SLOT_FUEL, false)) {
				// Input slot full: move between inventory and hotbar
				if (slotIndex < INV_SLOT_END) {
					if (!m_38903_(stackInSlot, INV_SLOT_END, USE_ROW_END, false)) {
						return ItemStack.f_41583_;
					}
				} else if (!m_38903_(stackInSlot, INV_SLOT_START, INV_SLOT_END, false)) {
					return ItemStack.f_41583_;
				}
			}

			// An emptied stack is replaced by the empty stack; otherwise the slot is marked as
			// changed.
			if (stackInSlot.m_41619_()) {
				slot.m_5852_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}

			// If no items moved, the empty stack is returned so the shift-click ends here.
			if (stackInSlot.m_41613_() == result.m_41613_()) {
				return ItemStack.f_41583_;
			}

			// Runs the slot's take handling for the player with the remaining stack.
			slot.m_142406_(player, stackInSlot);
		}
		return result;
	}
}
