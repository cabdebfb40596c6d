// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block;

/**
 * Holds only a name; the game's sound types carry volume, pitch and five sound events.
 */
public record SoundType(String name) {
    public static final SoundType f_154654_ = new SoundType("amethyst");
    public static final SoundType f_154659_ = new SoundType("tuff");
    public static final SoundType f_56711_ = new SoundType("fungus");
    public static final SoundType f_56721_ = new SoundType("nether_bricks");
    public static final SoundType f_56725_ = new SoundType("netherite_block");
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_56756_ = new SoundType("scaffolding");
}
