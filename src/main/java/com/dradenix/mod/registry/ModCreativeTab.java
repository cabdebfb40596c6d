/*
 * Places the mod's items in creative tabs: one method inserts the generated rock shape items into
 * a vanilla tab, and a DeferredRegister holds the mod's own tab with its fixed list of workstation
 * items. The insertion method relies on ModBlocks.ROCK_SHAPER_MATERIALS,
 * ModBlocks.hasVanillaCutShapes and ModItems.ROCK_SHAPER_ITEMS describing the same set of names.
 */
package com.dradenix.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {

    /**
     * Suffixes in the order ModBlocks' static initializer creates them; each array must match the
     * names actually registered for its kind of material.
     */
    private static final String[] ALL_ROCK_SHAPER_SUFFIXES = {"_stairs", "_wall", "_slab", "_pressure_plate", "_button"};
    private static final String[] PLATE_AND_BUTTON_ONLY_SUFFIXES = {"_pressure_plate", "_button"};

    /**
     * Accepts any tab contents event and returns early unless the tab key is
     * CreativeModeTabs.f_256788_.
     */
    public static void addRockShaperItemsToBuildingBlocks(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() != CreativeModeTabs.f_256788_) return;

        for (Block base : ModBlocks.ROCK_SHAPER_MATERIALS) {
            String name = ForgeRegistries.BLOCKS.getKey(base).m_135815_();
            // Insertion anchor: it starts at the base block's stack and moves to each newly
            // inserted stack, so for a base X the entries appear as X, X_stairs, X_wall, X_slab,
            // X_pressure_plate, X_button rather than reversed.
            ItemStack after = new ItemStack(base);
            for (String suffix : ModBlocks.hasVanillaCutShapes(base) ? PLATE_AND_BUTTON_ONLY_SUFFIXES : ALL_ROCK_SHAPER_SUFFIXES) {
                // A name missing from ROCK_SHAPER_ITEMS returns null here, and the next line then
                // throws a NullPointerException.
                RegistryObject<Item> reg = ModItems.ROCK_SHAPER_ITEMS.get(name + suffix);
                ItemStack s = new ItemStack(reg.get());
                event.getEntries().putAfter(after, s, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                after = s;
            }
        }
    }

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "dradenix");

    /**
     * Registered with id dradenix and placed after CreativeModeTabs.f_256725_. The icon supplier
     * reads the bartering table item lazily, and the display lambda lists the fifteen workstation
     * items but none of the generated rock shape items, which only the method above adds, to
     * another tab.
     */
    public static final RegistryObject<CreativeModeTab> EXTRA_VILLAGERS_TAB =
            CREATIVE_TABS.register("dradenix", () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256725_)
                    .m_257941_(Component.m_237115_("itemGroup.dradenix"))
                    .m_257737_(() -> new ItemStack(ModItems.BARTERING_TABLE.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.PLUMBING_TABLE.get());
                        output.m_246326_(ModItems.GLASSBLOWING_FURNACE.get());
                        output.m_246326_(ModItems.BARTERING_TABLE.get());
                        output.m_246326_(ModItems.ORE_SORTING_TABLE.get());
                        output.m_246326_(ModItems.TIDE_TRADING_STALL.get());
                        output.m_246326_(ModItems.MYCOLOGY_BENCH.get());
                        output.m_246326_(ModItems.SALVAGE_TABLE.get());
                        output.m_246326_(ModItems.ASTROLABE_STAND.get());
                        output.m_246326_(ModItems.RAIL_DISPATCH_DESK.get());
                        output.m_246326_(ModItems.EMBER_KILN.get());
                        output.m_246326_(ModItems.ARCHIVE_DESK.get());
                        output.m_246326_(ModItems.CLOCKMAKER_BENCH.get());
                        output.m_246326_(ModItems.ROCK_SHAPER.get());
                        output.m_246326_(ModItems.JEWELERS_TABLE.get());
                        output.m_246326_(ModItems.DRYING_RACK.get());
                    })
                    .m_257652_());
}
