// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/** An entry giving one of an item. */
public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, int weight, List<LootItemFunction> functions) {
        super(weight, functions);
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new ItemBuilder(item.asItem());
    }

    @Override protected ItemStack createStack(LootContext context) { return new ItemStack(item); }

    private static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) {
            this.item = item;
        }

        @Override protected ItemBuilder getThis() { return this; }
        /**
         * Built from weight and functions only; the game's builder also passes a quality and entry
         * conditions.
         */
        @Override public LootPoolEntryContainer build() { return new LootItem(item, weight, getFunctions()); }
    }
}
