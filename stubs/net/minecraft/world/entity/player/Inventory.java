// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots: 0-8 the hotbar, 9-35 the main inventory. */
public class Inventory implements Container {
    public final Player f_35978_;
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** Merges into matching stacks, then fills the first empty slot; true if all of it fit. */
    public boolean add(ItemStack stack) {
        for (ItemStack existing : items) {
            if (stack.m_41619_()) return true;
            if (ItemStack.m_150942_(existing, stack) && existing.m_41613_() < existing.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), existing.m_41741_() - existing.m_41613_());
                existing.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.split(stack.m_41613_()));
            }
        }
        m_6596_();
        return stack.m_41619_();
    }

    /**
     * Only the 36 main slots count here, while the game's inventory also holds four armour slots
     * and the offhand, 41 in all.
     */
    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int amount) { return ContainerHelper.m_18969_(items, slot, amount); }
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void m_6596_() { }
    @Override public boolean m_6542_(Player player) { return player == f_35978_; }
    @Override public void m_6211_() { items.clear(); }
}
