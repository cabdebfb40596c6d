// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;

    public Enchantment(ResourceLocation id, int maxLevel) {
        this.id = id;
        this.maxLevel = maxLevel;
    }

    public ResourceLocation getId() { return id; }
    /**
     * Fixed per instance here; game subclasses override it.
     */
    public int getMaxLevel() { return maxLevel; }
    @Override public String toString() { return id.toString(); }
}
