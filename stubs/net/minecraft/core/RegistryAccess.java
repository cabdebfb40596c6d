// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Lets recipes reach the registries. */
public class RegistryAccess {
    public Registry<?> registryOrThrow(ResourceKey<?> key) { return BuiltInRegistries.byKey(key); }
}
