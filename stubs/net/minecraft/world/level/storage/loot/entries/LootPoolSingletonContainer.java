// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/** An entry giving one stack, passed through its functions in order. */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    /**
     * Only weight is kept; the game's entry also has a quality that scales weight by luck, and
     * conditions checked before it can be picked.
     */
    protected final int weight;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemFunction> functions) {
        this.weight = weight;
        this.functions = List.copyOf(functions);
    }

    protected abstract ItemStack createStack(LootContext context);

    @Override public int getWeight() { return weight; }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = createStack(context);
        for (LootItemFunction function : functions) stack = function.apply(stack, context);
        output.accept(stack);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = 1;
        private final List<LootItemFunction> functions = new ArrayList<>();

        protected List<LootItemFunction> getFunctions() { return functions; }

        public T m_79707_(int weight) {
            this.weight = weight;
            return getThis();
        }

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }
    }
}
