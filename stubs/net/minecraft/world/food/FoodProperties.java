// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.food;

import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/** What a food gives is not kept: eating is not played here. */
public class FoodProperties {
    public static class Builder {
        public Builder m_38760_(int value) { return this; }
        public Builder m_38758_(float value) { return this; }
        public Builder m_38765_() { return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float chance) { return this; }
        public FoodProperties m_38767_() { return new FoodProperties(); }
    }
}
