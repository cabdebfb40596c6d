// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;

public class Potion {
    private final ResourceLocation id;

    public Potion(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() { return id; }
    @Override public String toString() { return id.toString(); }
}
