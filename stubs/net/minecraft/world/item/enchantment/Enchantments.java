// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44976_ = new Enchantment(new ResourceLocation("soul_speed"), 3);
}
