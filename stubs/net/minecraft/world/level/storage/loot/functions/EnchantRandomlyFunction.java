// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Picks one of its enchantments at a random level from 1 to the maximum. A plain book becomes an
 * enchanted book storing it ("StoredEnchantments"); anything else is enchanted with it ("Enchantments").
 */
public class EnchantRandomlyFunction extends LootItemConditionalFunction {
    private final List<Enchantment> enchantments;

    EnchantRandomlyFunction(List<Enchantment> enchantments) {
        this.enchantments = List.copyOf(enchantments);
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        // The stand-in keeps no registry of every enchantment, so an empty list leaves the stack as it is.
        if (enchantments.isEmpty()) return stack;
        RandomSource random = context.getRandom();
        Enchantment enchantment = enchantments.get(random.m_188503_(enchantments.size()));
        int max = enchantment.getMaxLevel();
        int level = max <= 1 ? 1 : 1 + random.m_188503_(max);
        String key = "Enchantments";
        if (stack.m_150930_(Items.f_42517_)) {
            stack = new ItemStack(Items.ENCHANTED_BOOK);
            key = "StoredEnchantments";
        }
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.getId().toString());
        entry.m_128405_("lvl", level);
        CompoundTag tag = stack.getOrCreateTag();
        ListTag list = tag.m_128437_(key, Tag.TAG_COMPOUND);
        list.add(entry);
        tag.m_128365_(key, list);
        return stack;
    }

    public static class Builder extends LootItemConditionalFunction.Builder {
        private final List<Enchantment> enchantments = new ArrayList<>();

        public Builder() {}

        public Builder m_80444_(Enchantment enchantment) {
            enchantments.add(enchantment);
            return this;
        }

        @Override public LootItemFunction build() { return new EnchantRandomlyFunction(enchantments); }
    }
}
