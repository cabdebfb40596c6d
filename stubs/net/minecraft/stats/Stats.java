// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation f_12978_ = new ResourceLocation("interact_with_stonecutter");
}
