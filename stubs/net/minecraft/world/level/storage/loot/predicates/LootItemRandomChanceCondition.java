// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

/** Passes when the context's random float is below the chance. */
public class LootItemRandomChanceCondition implements LootItemCondition {
    public static final LootItemConditionType TYPE = Registry.m_122965_(BuiltInRegistries.f_256991_,
            new ResourceLocation("random_chance"), new LootItemConditionType(new Serializer()));
    private final float probability;

    LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    @Override public LootItemConditionType m_7940_() { return TYPE; }
    @Override public boolean test(LootContext context) { return context.getRandom().nextFloat() < probability; }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemRandomChanceCondition> {
        @Override
        public void m_6170_(JsonObject json, LootItemRandomChanceCondition value, JsonSerializationContext context) {
            json.addProperty("chance", value.probability);
        }

        @Override
        public LootItemRandomChanceCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
            if (!json.has("chance")) throw new JsonSyntaxException("Missing chance, expected to find a float");
            return new LootItemRandomChanceCondition(json.get("chance").getAsFloat());
        }
    }
}
