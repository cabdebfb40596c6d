// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.material;

/**
 * Holds only a name; the game's MapColor carries an id and an RGB colour.
 */
public record MapColor(String name) {
    public static final MapColor f_283748_ = new MapColor("color_brown");
    public static final MapColor f_283761_ = new MapColor("sand");
    public static final MapColor f_283818_ = new MapColor("color_gray");
    public static final MapColor f_283819_ = new MapColor("podzol");
    public static final MapColor f_283820_ = new MapColor("nether");
    public static final MapColor f_283825_ = new MapColor("wood");
    public static final MapColor f_283869_ = new MapColor("color_light_blue");
    public static final MapColor f_283889_ = new MapColor("color_purple");
    public static final MapColor f_283906_ = new MapColor("metal");
    public static final MapColor f_283913_ = new MapColor("color_red");
    public static final MapColor f_283927_ = new MapColor("color_black");
    public static final MapColor f_283947_ = new MapColor("stone");
}
