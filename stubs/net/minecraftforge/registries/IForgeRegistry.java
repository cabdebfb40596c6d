// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation id);
}
