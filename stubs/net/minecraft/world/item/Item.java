// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    static void bindBlock(Block block, Item item) { BY_BLOCK.put(block, item); }
    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    @Override public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public Item getCraftingRemainingItem() { return craftingRemainingItem; }
    public boolean hasCraftingRemainingItem() { return craftingRemainingItem != null; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        Item craftingRemainingItem;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        /**
         * The food properties are dropped, so an item built with them is not edible here, unlike
         * the game, which keeps them for isEdible and getFoodProperties.
         */
        public Properties m_41489_(FoodProperties food) { return this; }
        public Properties m_41495_(Item remainder) { craftingRemainingItem = remainder; return this; }
    }
}
