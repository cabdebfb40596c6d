// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public record MobEffect(ResourceLocation id) {
}
