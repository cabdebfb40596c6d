// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** The vanilla stonecutter's menu: opening and validity only; stonecutting itself is not rebuilt. */
public class StonecutterMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;

    public StonecutterMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public StonecutterMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.STONECUTTER, containerId);
        this.access = access;
    }

    @Override public boolean m_6875_(Player player) { return m_38889_(access, player, Blocks.STONECUTTER); }

    /** No stonecutting slots are rebuilt, so nothing moves. */
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
