/*
 * Entry class for the mod: its constructor takes the mod event bus and attaches every deferred
 * register (POI types, professions, blocks, items, block entities, menus, creative tabs, recipe
 * serializers and types), then adds lifecycle listeners and registers static handler classes on
 * the Forge game bus. The loot condition type goes straight into a vanilla registry instead of
 * through a deferred register. Work that needs a finished setup is deferred: common setup queues
 * network registration, and client setup queues the menu-to-screen bindings and the two input
 * guard handlers.
 */
package com.dradenix.mod;

import com.dradenix.mod.client.ArchiveScreen;
import com.dradenix.mod.client.GlassblowingFurnaceScreen;
import com.dradenix.mod.client.ScavengerScreen;
import com.dradenix.mod.client.TextFocusGuard;
import com.dradenix.mod.client.TypingPriorityGuard;
import com.dradenix.mod.integration.ChessVillageIntegration;
import com.dradenix.mod.loot.NearBlockCondition;
import com.dradenix.mod.loot.PiglinBarterBoost;
import com.dradenix.mod.network.ModNetwork;
import com.dradenix.mod.registry.ModBlockEntities;
import com.dradenix.mod.registry.ModBlocks;
import com.dradenix.mod.registry.ModCreativeTab;
import com.dradenix.mod.registry.ModItems;
import com.dradenix.mod.registry.ModMenus;
import com.dradenix.mod.registry.ModPois;
import com.dradenix.mod.registry.ModProfessions;
import com.dradenix.mod.registry.ModRecipes;
import com.dradenix.mod.royal.RoyalBeekeeper;
import com.dradenix.mod.trades.ModVillagerTrades;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entry point for the Extra Villagers mod.
 */
@Mod(DradeNixMod.MOD_ID)
public class DradeNixMod {

    public static final String MOD_ID = "dradenix";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public DradeNixMod() {
        // This mod bus carries registry and lifecycle events; game events go through
        // MinecraftForge.EVENT_BUS further down.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The registers are attached in the constructor so they are on the mod bus before its
        // registry events fire.
        ModPois.POI_TYPES.register(modBus);
        ModProfessions.PROFESSIONS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModCreativeTab.CREATIVE_TABS.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModRecipes.TYPES.register(modBus);
        // Attaches the royal beekeeper's and the seed collector's registers.
        RoyalBeekeeper.install();

        // These listeners run later, when the loader posts the matching setup or creative-tab
        // events on the mod bus.
        modBus.addListener(ChessVillageIntegration::onCommonSetup);
        modBus.addListener(this::commonSetup);
        modBus.addListener(this::clientSetup);
        modBus.addListener(ModCreativeTab::addRockShaperItemsToBuildingBlocks);

        // Passing a Class rather than an instance subscribes only the class's static event handler
        // methods.
        MinecraftForge.EVENT_BUS.register(ModVillagerTrades.class);

        // Register the loot condition type directly in the vanilla loot condition registry.
        Registry.m_122965_(
            BuiltInRegistries.f_256991_,
            new ResourceLocation(MOD_ID, "near_bartering_table"),
            NearBlockCondition.TYPE
        );

        MinecraftForge.EVENT_BUS.register(PiglinBarterBoost.class);

        LOGGER.info("Extra Villagers loaded: registering plumber, glassworker, piglin_trader, ore_miner and beach_trader.");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the network registration on the main thread after the parallel setup
        // phase, not on a worker thread.
        event.enqueueWork(ModNetwork::register);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Screen bindings and the guard handlers sit in client setup, which only fires on the
        // client, and are queued so they run on the main thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.ARCHIVE_MENU.get(), ArchiveScreen::new);
            MenuScreens.m_96206_(ModMenus.GLASSBLOWING_FURNACE_MENU.get(), GlassblowingFurnaceScreen::new);
            MenuScreens.m_96206_(ModMenus.SCAVENGER_MENU.get(), ScavengerScreen::new);
            // Both guards are registered as classes, so only their static handlers receive events.
            MinecraftForge.EVENT_BUS.register(TextFocusGuard.class);
            MinecraftForge.EVENT_BUS.register(TypingPriorityGuard.class);
        });
    }
}
