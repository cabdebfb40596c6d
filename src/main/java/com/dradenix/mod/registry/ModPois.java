/*
 * Defines a resource key and a point-of-interest type for each of fifteen workstation jobs, all in
 * the "dradenix" namespace. Each POI type matches the block states of one ModBlocks block. It is
 * registered under a name computed from its own key, so the key and the entry stay in step.
 * ModProfessions tests villagers' job sites against these keys rather than the RegistryObjects. A
 * key whose registration is renamed or removed therefore leaves the matching profession with no
 * station to claim.
 */
package com.dradenix.mod.registry;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPois {
    /**
     * Both the keys and the registrations depend on this namespace string, so a change here must
     * also be made in key().
     */
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "dradenix");

    /**
     * Every key lives in the "dradenix" namespace, the same one POI_TYPES registers under.
     * Keys and registered entries therefore name the same ids.
     */
    private static ResourceKey<PoiType> key(String path) {
        // The path argument becomes the id path unchanged, so key("plumber") yields
        // dradenix:plumber in the registry named by Registries.f_256805_.
        return ResourceKey.m_135785_(Registries.f_256805_,
                new ResourceLocation("dradenix", path));
    }

    // Keys
    public static final ResourceKey<PoiType> PLUMBER_KEY          = key("plumber");
    /**
     * Keys are plain values created when the class loads and need no registry lookup.
     * ModProfessions can read them inside its suppliers at any time.
     */
    public static final ResourceKey<PoiType> GLASSWORKER_KEY      = key("glassworker");
    public static final ResourceKey<PoiType> PIGLIN_TRADER_KEY    = key("piglin_trader");
    public static final ResourceKey<PoiType> ORE_MINER_KEY        = key("ore_miner");
    public static final ResourceKey<PoiType> BEACH_TRADER_KEY     = key("beach_trader");
    public static final ResourceKey<PoiType> MYCOLOGIST_KEY       = key("mycologist");
    public static final ResourceKey<PoiType> SCAVENGER_KEY        = key("scavenger");
    public static final ResourceKey<PoiType> ASTROLOGUE_KEY       = key("astrologue");
    public static final ResourceKey<PoiType> TRAIN_CONDUCTOR_KEY  = key("train_conductor");
    public static final ResourceKey<PoiType> PYROMANE_KEY         = key("pyromane");
    public static final ResourceKey<PoiType> ARCHIVISTE_KEY       = key("archiviste");
    public static final ResourceKey<PoiType> CLOCKMAKER_KEY       = key("clockmaker");
    public static final ResourceKey<PoiType> GEOLOGIST_KEY        = key("geologist");
    public static final ResourceKey<PoiType> JEWELER_KEY          = key("jeweler");
    public static final ResourceKey<PoiType> HERBALIST_KEY        = key("herbalist");

    // POI registrations
    public static final RegistryObject<PoiType> PLUMBER_POI =
            POI_TYPES.register(PLUMBER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.PLUMBING_TABLE.get().m_49965_().m_61056_()), 1, 1));

    /**
     * The supplier runs only when the POI registry event fires, so the furnace RegistryObject must
     * already hold its block by then. Calling get() on an empty RegistryObject throws.
     * ImmutableSet.copyOf keeps a fixed copy of the states returned by the m_49965_().m_61056_()
     * chain.
     */
    public static final RegistryObject<PoiType> GLASSWORKER_POI =
            POI_TYPES.register(GLASSWORKER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.GLASSBLOWING_FURNACE.get().m_49965_().m_61056_()), 1, 1));

    /**
     * The two 1 arguments are the PoiType ticket count and valid range. A ticket count of 1 lets
     * only one villager claim each matching block at a time.
     */
    public static final RegistryObject<PoiType> PIGLIN_TRADER_POI =
            POI_TYPES.register(PIGLIN_TRADER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.BARTERING_TABLE.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> ORE_MINER_POI =
            POI_TYPES.register(ORE_MINER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.ORE_SORTING_TABLE.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> BEACH_TRADER_POI =
            POI_TYPES.register(BEACH_TRADER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.TIDE_TRADING_STALL.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> MYCOLOGIST_POI =
            POI_TYPES.register(MYCOLOGIST_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.MYCOLOGY_BENCH.get().m_49965_().m_61056_()), 1, 1));

    /**
     * The registration name is taken from SCAVENGER_KEY through m_135782_().m_135815_() rather
     * than typed again. Renaming the key string is enough to move both.
     */
    public static final RegistryObject<PoiType> SCAVENGER_POI =
            POI_TYPES.register(SCAVENGER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.SALVAGE_TABLE.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> ASTROLOGUE_POI =
            POI_TYPES.register(ASTROLOGUE_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.ASTROLABE_STAND.get().m_49965_().m_61056_()), 1, 1));

    /**
     * Each entry ties one POI type to exactly one block. A block that should count for two jobs
     * would need its states added to both sets, not a second registration.
     */
    public static final RegistryObject<PoiType> TRAIN_CONDUCTOR_POI =
            POI_TYPES.register(TRAIN_CONDUCTOR_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.RAIL_DISPATCH_DESK.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> PYROMANE_POI =
            POI_TYPES.register(PYROMANE_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.EMBER_KILN.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> ARCHIVISTE_POI =
            POI_TYPES.register(ARCHIVISTE_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.ARCHIVE_DESK.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> CLOCKMAKER_POI =
            POI_TYPES.register(CLOCKMAKER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.CLOCKMAKER_BENCH.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> GEOLOGIST_POI =
            POI_TYPES.register(GEOLOGIST_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.ROCK_SHAPER.get().m_49965_().m_61056_()), 1, 1));

    public static final RegistryObject<PoiType> JEWELER_POI =
            POI_TYPES.register(JEWELER_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.JEWELERS_TABLE.get().m_49965_().m_61056_()), 1, 1));

    /**
     * Adding a job means three matching pieces: a key above, a registration here, and a profession
     * in ModProfessions that tests the same key.
     */
    public static final RegistryObject<PoiType> HERBALIST_POI =
            POI_TYPES.register(HERBALIST_KEY.m_135782_().m_135815_(),
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.DRYING_RACK.get().m_49965_().m_61056_()), 1, 1));
}
