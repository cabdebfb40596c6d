// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.predicates;

public interface ConditionUserBuilder<T> {
    T m_79080_(LootItemCondition.Builder condition);
}
