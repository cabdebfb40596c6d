// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each sound here is only a record holding its location, whereas the game's SoundEvents also
 * registers every sound in the sound event registry.
 */
public class SoundEvents {
    public static final SoundEvent f_11698_ = new SoundEvent(new ResourceLocation("minecraft:block.beehive.work"));
    public static final SoundEvent f_12510_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_armorer"));
    public static final SoundEvent f_12565_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_cartographer"));
    public static final SoundEvent f_12566_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_cleric"));
    public static final SoundEvent f_12567_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_farmer"));
    public static final SoundEvent f_12568_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_fisherman"));
    public static final SoundEvent f_12569_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_fletcher"));
    public static final SoundEvent f_12570_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_leatherworker"));
    public static final SoundEvent f_12571_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_librarian"));
    public static final SoundEvent f_12572_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_mason"));
    public static final SoundEvent f_12573_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_shepherd"));
    public static final SoundEvent f_12574_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_toolsmith"));
    public static final SoundEvent f_12575_ = new SoundEvent(new ResourceLocation("minecraft:entity.villager.work_weaponsmith"));
}
