// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Counts the items on hand, for the recipe book. */
public class StackedContents {
    private final Map<Item, Integer> contents = new HashMap<>();

    public void accountStack(ItemStack stack) {
        if (!stack.m_41619_()) contents.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
    }

    public int count(Item item) { return contents.getOrDefault(item, 0); }
}
