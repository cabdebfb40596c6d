// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public class ConstantValue implements NumberProvider {
    private final float value;

    private ConstantValue(float value) {
        this.value = value;
    }

    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }

    /**
     * Rounds like the game, which also exposes the float.
     */
    @Override public int getInt(LootContext context) { return Math.round(value); }
    @Override public String toString() { return "ConstantValue(" + value + ")"; }
}
