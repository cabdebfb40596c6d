// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.Serializer;

/** The registry entry of a kind of condition; how it is read from JSON is not kept. */
public class LootItemConditionType {
    public LootItemConditionType(Serializer<? extends LootItemCondition> serializer) {
    }
}
