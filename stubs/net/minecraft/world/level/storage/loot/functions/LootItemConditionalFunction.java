// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Supplier;

/** A function that could have conditions of its own; the mod gives it none, so it always runs. */
public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected static Builder simpleBuilder(Supplier<LootItemFunction> constructor) {
        return new SimpleBuilder(constructor);
    }

    public abstract static class Builder implements LootItemFunction.Builder {
    }

    private static final class SimpleBuilder extends Builder {
        private final Supplier<LootItemFunction> constructor;

        SimpleBuilder(Supplier<LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        @Override public LootItemFunction build() { return constructor.get(); }
    }
}
