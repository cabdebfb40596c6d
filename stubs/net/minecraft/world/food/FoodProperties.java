// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<Supplier<MobEffectInstance>> effects;

    private FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.canAlwaysEat = builder.canAlwaysEat;
        this.effects = List.copyOf(builder.effects);
    }

    public int getNutrition() { return nutrition; }
    public boolean canAlwaysEat() { return canAlwaysEat; }
    public MobEffectInstance effect(int index) { return effects.get(index).get(); }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<Supplier<MobEffectInstance>> effects = new ArrayList<>();

        public Builder m_38760_(int value) { nutrition = value; return this; }
        public Builder m_38758_(float value) { saturationModifier = value; return this; }
        public Builder m_38765_() { canAlwaysEat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float chance) {
            effects.add(effect);
            return this;
        }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
