// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }
    public void m_6654_() { container.m_6596_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public int getMaxStackSize(ItemStack stack) { return Math.min(container.m_6893_(), stack.m_41741_()); }
    public ItemStack remove(int amount) { return container.m_7407_(slot, amount); }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** Called with the stack left and the stack before a shift-click; passes on how many moved. */
    public void m_40234_(ItemStack after, ItemStack before) {
        int moved = before.m_41613_() - after.m_41613_();
        if (moved > 0) onQuickCraft(before, moved);
    }

    /** Result slots override this to count what was crafted; a plain slot has nothing to count. */
    protected void onQuickCraft(ItemStack stack, int amount) {
    }
}
