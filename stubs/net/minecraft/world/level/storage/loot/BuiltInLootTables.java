// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation SIMPLE_DUNGEON = new ResourceLocation("chests/simple_dungeon");
    public static final ResourceLocation f_78738_ = new ResourceLocation("gameplay/piglin_bartering");
}
