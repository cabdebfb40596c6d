// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** What a loot roll may look at: a random source and the parameters (e.g. the entity) it was given. */
public class LootContext {
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params;

    public LootContext(RandomSource random, Map<LootContextParam<?>, Object> params) {
        this.random = random;
        this.params = params;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }

    public RandomSource getRandom() { return random; }
}
