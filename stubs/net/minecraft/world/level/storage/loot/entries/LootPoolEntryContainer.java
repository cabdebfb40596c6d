// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** An entry of a pool: it may be picked with a chance by its weight. */
public abstract class LootPoolEntryContainer {
    public abstract int getWeight();
    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        protected abstract T getThis();
        public abstract LootPoolEntryContainer build();
    }
}
