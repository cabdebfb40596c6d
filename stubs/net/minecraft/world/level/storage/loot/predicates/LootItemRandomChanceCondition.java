// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

/** Passes when the context's random float is below the chance. */
public class LootItemRandomChanceCondition implements LootItemCondition {
    private final float probability;

    LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    /** Its type is not rebuilt: nothing reads a condition's type. */
    @Override public LootItemConditionType m_7940_() { return null; }
    @Override public boolean test(LootContext context) { return context.getRandom().nextFloat() < probability; }
}
