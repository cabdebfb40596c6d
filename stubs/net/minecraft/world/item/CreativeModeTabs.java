// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla tabs the mod adds to, holding the vanilla items it anchors on. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = register("building_blocks",
            Items.f_41912_, Items.GRANITE, Items.DIORITE, Items.ANDESITE, Items.f_151047_, Items.f_151048_);
    public static final ResourceKey<CreativeModeTab> f_256725_ = register("colored_blocks", Items.f_42212_);
    public static final ResourceKey<CreativeModeTab> f_256791_ = register("functional_blocks", Items.f_42786_, Items.f_42544_);
    public static final ResourceKey<CreativeModeTab> f_256839_ = register("food_and_drinks", Items.f_42787_, Items.f_42400_);

    private static ResourceKey<CreativeModeTab> register(String path, Item... items) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(path));
        // Each tab here lists only the items passed in, in that order, while the game's tabs hold
        // their full vanilla lists. Titles use the path as the key, such as
        // itemGroup.building_blocks, where the game uses keys like itemGroup.buildingBlocks.
        BuiltInRegistries.CREATIVE_MODE_TAB.register(key.m_135782_(), CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("itemGroup." + path))
                .m_257501_((parameters, output) -> {
                    for (Item item : items) output.m_246326_(item);
                })
                .m_257652_());
        return key;
    }
}
