// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19598_ = new MobEffect(new ResourceLocation("minecraft:haste"));
    public static final MobEffect f_19605_ = new MobEffect(new ResourceLocation("minecraft:regeneration"));
    public static final MobEffect f_19617_ = new MobEffect(new ResourceLocation("minecraft:absorption"));
}
