package com.dradenix.mod.menu;

import com.dradenix.mod.registry.ModBlocks;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.StonecutterMenu;

/**
 * The Rock Shaper's UI. Functionality is identical to vanilla's {@link StonecutterMenu};
 * this subclass only overrides {@link #m_6875_(Player)} so the menu's validity is tied
 * to the Rock Shaper block instead of the vanilla stonecutter.
 */
public class RockShaperMenu extends StonecutterMenu {

	/**
	 * Kept so the override below can pass it to the validity check.
	 */
	private final ContainerLevelAccess access;

	public RockShaperMenu(int id, Inventory playerInv, ContainerLevelAccess access) {
		super(id, playerInv, access);
		this.access = access;
	}

	/**
	 * Validity is checked against the Rock Shaper block, so the menu stays open on that block
	 * rather than on a stonecutter.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return m_38889_(access, player, ModBlocks.ROCK_SHAPER.get());
	}
}
