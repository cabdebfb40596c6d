// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Rolls a number of times, when all its conditions pass; each roll picks one entry by weight. */
public class LootPool {
    private final NumberProvider rolls;
    private final List<LootItemCondition> conditions;
    private final List<LootPoolEntryContainer> entries;

    private LootPool(NumberProvider rolls, List<LootItemCondition> conditions, List<LootPoolEntryContainer> entries) {
        this.rolls = rolls;
        this.conditions = List.copyOf(conditions);
        this.entries = List.copyOf(entries);
    }

    public static Builder m_79043_() { return new Builder(); }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return;
        // The game adds luck-scaled bonus rolls to this count, which are left out here.
        int count = rolls.getInt(context);
        // The game also passes each stack through pool-level functions, which this stub does not
        // have.
        for (int i = 0; i < count; i++) addRandomItem(output, context);
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolEntryContainer> usable = new ArrayList<>();
        int totalWeight = 0;
        // Weights here leave out the luck-scaled quality the game adds, and no entry's own
        // conditions are checked.
        for (LootPoolEntryContainer entry : entries) {
            if (entry.getWeight() > 0) {
                usable.add(entry);
                totalWeight += entry.getWeight();
            }
        }
        if (usable.isEmpty()) return;
        if (usable.size() == 1) {
            usable.get(0).createItemStack(output, context);
            return;
        }
        int pick = context.getRandom().m_188503_(totalWeight);
        for (LootPoolEntryContainer entry : usable) {
            pick -= entry.getWeight();
            if (pick < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1);
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(rolls, conditions, entries);
        }
    }
}
