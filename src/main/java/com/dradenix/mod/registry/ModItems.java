/*
 * Registers a BlockItem for each ModBlocks block through one DeferredRegister, reusing each
 * block's id. Fixed blocks get one field each. Generated rock shape items are created in a static
 * initializer by iterating ModBlocks.ROCK_SHAPER_BLOCKS and are stored under the same names in
 * ROCK_SHAPER_ITEMS, which ModCreativeTab reads. Every supplier calls .get() on a block
 * RegistryObject, so it only works when Forge runs item registration after the blocks exist.
 */
package com.dradenix.mod.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Holds both the named items below and the generated ones added in the static initializer;
     * each uses new Item.Properties() with no further settings.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dradenix");

    /**
     * The item id equals the block id; the block is fetched inside the supplier, because calling
     * ModBlocks.PLUMBING_TABLE.get() before block registration would fail.
     */
    public static final RegistryObject<Item> PLUMBING_TABLE =
            ITEMS.register("plumbing_table", () ->
                    new BlockItem(ModBlocks.PLUMBING_TABLE.get(), new Item.Properties()));

    public static final RegistryObject<Item> GLASSBLOWING_FURNACE =
            ITEMS.register("glassblowing_furnace", () ->
                    new BlockItem(ModBlocks.GLASSBLOWING_FURNACE.get(), new Item.Properties()));

    public static final RegistryObject<Item> BARTERING_TABLE =
            ITEMS.register("bartering_table", () ->
                    new BlockItem(ModBlocks.BARTERING_TABLE.get(), new Item.Properties()));

    public static final RegistryObject<Item> ORE_SORTING_TABLE =
            ITEMS.register("ore_sorting_table", () ->
                    new BlockItem(ModBlocks.ORE_SORTING_TABLE.get(), new Item.Properties()));

    public static final RegistryObject<Item> TIDE_TRADING_STALL =
            ITEMS.register("tide_trading_stall", () ->
                    new BlockItem(ModBlocks.TIDE_TRADING_STALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> MYCOLOGY_BENCH =
            ITEMS.register("mycology_bench", () ->
                    new BlockItem(ModBlocks.MYCOLOGY_BENCH.get(), new Item.Properties()));

    public static final RegistryObject<Item> SALVAGE_TABLE =
            ITEMS.register("salvage_table", () ->
                    new BlockItem(ModBlocks.SALVAGE_TABLE.get(), new Item.Properties()));

    public static final RegistryObject<Item> ASTROLABE_STAND =
            ITEMS.register("astrolabe_stand", () ->
                    new BlockItem(ModBlocks.ASTROLABE_STAND.get(), new Item.Properties()));

    public static final RegistryObject<Item> RAIL_DISPATCH_DESK =
            ITEMS.register("rail_dispatch_desk", () ->
                    new BlockItem(ModBlocks.RAIL_DISPATCH_DESK.get(), new Item.Properties()));

    public static final RegistryObject<Item> EMBER_KILN =
            ITEMS.register("ember_kiln", () ->
                    new BlockItem(ModBlocks.EMBER_KILN.get(), new Item.Properties()));

    public static final RegistryObject<Item> ARCHIVE_DESK =
            ITEMS.register("archive_desk", () ->
                    new BlockItem(ModBlocks.ARCHIVE_DESK.get(), new Item.Properties()));

    public static final RegistryObject<Item> CLOCKMAKER_BENCH =
            ITEMS.register("clockmaker_bench", () ->
                    new BlockItem(ModBlocks.CLOCKMAKER_BENCH.get(), new Item.Properties()));

    public static final RegistryObject<Item> JEWELERS_TABLE =
            ITEMS.register("jewelers_table", () ->
                    new BlockItem(ModBlocks.JEWELERS_TABLE.get(), new Item.Properties()));

    public static final RegistryObject<Item> DRYING_RACK =
            ITEMS.register("drying_rack", () ->
                    new BlockItem(ModBlocks.DRYING_RACK.get(), new Item.Properties()));

    /**
     * Uses the id rock_analyzer, matching the block registered as ModBlocks.ROCK_SHAPER.
     */
    public static final RegistryObject<Item> ROCK_SHAPER =
            ITEMS.register("rock_analyzer", () ->
                    new BlockItem(ModBlocks.ROCK_SHAPER.get(), new Item.Properties()));

    /**
     * Maps generated item name to RegistryObject; its keys are the keys of
     * ModBlocks.ROCK_SHAPER_BLOCKS in the same order, and ModCreativeTab looks up names such as
     * X_slab here.
     */
    public static final Map<String, RegistryObject<Item>> ROCK_SHAPER_ITEMS = new LinkedHashMap<>();

    static {
        // Reading ModBlocks.ROCK_SHAPER_BLOCKS ensures ModBlocks is initialized, so its static
        // initializer has filled the map before this loop iterates it. This block also runs after
        // the field initializers above, so the fixed items are added to ITEMS first.
        for (String name : ModBlocks.ROCK_SHAPER_BLOCKS.keySet()) {
            // The lambda captures name and looks up the block only when the supplier runs, so both
            // the map lookup and its .get() happen during item registration rather than now.
            ROCK_SHAPER_ITEMS.put(name, ITEMS.register(name, () ->
                    new BlockItem(ModBlocks.ROCK_SHAPER_BLOCKS.get(name).get(), new Item.Properties())));
        }
    }
}
