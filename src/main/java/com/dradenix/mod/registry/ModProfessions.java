/*
 * Registers fifteen villager professions under "dradenix", each bound to the ModPois key of the
 * same name. Both job-site predicates accept a POI holder only when m_203565_ matches that key. A
 * villager therefore takes a profession only by claiming a block of the matching POI type. No
 * profession requests items or uses secondary POI blocks, so apart from its name and key, each
 * entry differs only in its work sound.
 */
package com.dradenix.mod.registry;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModProfessions {
    /**
     * Like the other deferred registers, these entries exist only after this register is attached
     * to the mod event bus.
     */
    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "dradenix");

    // POI references use ModPois ResourceKeys directly

    public static final RegistryObject<VillagerProfession> PLUMBER = PROFESSIONS.register("plumber",
            () -> new VillagerProfession("plumber",
                    holder -> holder.m_203565_(ModPois.PLUMBER_KEY),
                    holder -> holder.m_203565_(ModPois.PLUMBER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12574_));

    /**
     * The first predicate picks which POI counts as this profession's held job site, and the
     * second picks which POI an unemployed villager may acquire. Both test the same key, so the
     * station a villager acquires is also the one that keeps it employed.
     */
    public static final RegistryObject<VillagerProfession> GLASSWORKER = PROFESSIONS.register("glassworker",
            () -> new VillagerProfession("glassworker",
                    holder -> holder.m_203565_(ModPois.GLASSWORKER_KEY),
                    holder -> holder.m_203565_(ModPois.GLASSWORKER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12571_));

    /**
     * The two empty sets are the requested items and the secondary POI blocks. With both empty,
     * these villagers gather no extra items and use no extra work blocks.
     */
    public static final RegistryObject<VillagerProfession> PIGLIN_TRADER = PROFESSIONS.register("piglin_trader",
            () -> new VillagerProfession("piglin_trader",
                    holder -> holder.m_203565_(ModPois.PIGLIN_TRADER_KEY),
                    holder -> holder.m_203565_(ModPois.PIGLIN_TRADER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12510_));

    /**
     * The name string repeats the registry path for every entry here. A renamed profession should
     * change both strings together.
     */
    public static final RegistryObject<VillagerProfession> ORE_MINER = PROFESSIONS.register("ore_miner",
            () -> new VillagerProfession("ore_miner",
                    holder -> holder.m_203565_(ModPois.ORE_MINER_KEY),
                    holder -> holder.m_203565_(ModPois.ORE_MINER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12572_));

    /**
     * The lambdas read only static ResourceKey fields from ModPois, never a RegistryObject.
     * Creating the profession does not depend on the POI registry having fired yet.
     */
    public static final RegistryObject<VillagerProfession> BEACH_TRADER = PROFESSIONS.register("beach_trader",
            () -> new VillagerProfession("beach_trader",
                    holder -> holder.m_203565_(ModPois.BEACH_TRADER_KEY),
                    holder -> holder.m_203565_(ModPois.BEACH_TRADER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12568_));

    public static final RegistryObject<VillagerProfession> MYCOLOGIST = PROFESSIONS.register("mycologist",
            () -> new VillagerProfession("mycologist",
                    holder -> holder.m_203565_(ModPois.MYCOLOGIST_KEY),
                    holder -> holder.m_203565_(ModPois.MYCOLOGIST_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12567_));

    public static final RegistryObject<VillagerProfession> SCAVENGER = PROFESSIONS.register("scavenger",
            () -> new VillagerProfession("scavenger",
                    holder -> holder.m_203565_(ModPois.SCAVENGER_KEY),
                    holder -> holder.m_203565_(ModPois.SCAVENGER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12570_));

    public static final RegistryObject<VillagerProfession> ASTROLOGUE = PROFESSIONS.register("astrologue",
            () -> new VillagerProfession("astrologue",
                    holder -> holder.m_203565_(ModPois.ASTROLOGUE_KEY),
                    holder -> holder.m_203565_(ModPois.ASTROLOGUE_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12565_));

    /**
     * TRAIN_CONDUCTOR passes the same SoundEvents field as PLUMBER, GLASSWORKER shares one with
     * ARCHIVISTE, and PIGLIN_TRADER shares one with JEWELER. The final argument is the sound a
     * villager plays while working at its station.
     */
    public static final RegistryObject<VillagerProfession> TRAIN_CONDUCTOR = PROFESSIONS.register("train_conductor",
            () -> new VillagerProfession("train_conductor",
                    holder -> holder.m_203565_(ModPois.TRAIN_CONDUCTOR_KEY),
                    holder -> holder.m_203565_(ModPois.TRAIN_CONDUCTOR_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12574_));

    public static final RegistryObject<VillagerProfession> PYROMANE = PROFESSIONS.register("pyromane",
            () -> new VillagerProfession("pyromane",
                    holder -> holder.m_203565_(ModPois.PYROMANE_KEY),
                    holder -> holder.m_203565_(ModPois.PYROMANE_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12575_));

    public static final RegistryObject<VillagerProfession> ARCHIVISTE = PROFESSIONS.register("archiviste",
            () -> new VillagerProfession("archiviste",
                    holder -> holder.m_203565_(ModPois.ARCHIVISTE_KEY),
                    holder -> holder.m_203565_(ModPois.ARCHIVISTE_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12571_));

    public static final RegistryObject<VillagerProfession> CLOCKMAKER = PROFESSIONS.register("clockmaker",
            () -> new VillagerProfession("clockmaker",
                    holder -> holder.m_203565_(ModPois.CLOCKMAKER_KEY),
                    holder -> holder.m_203565_(ModPois.CLOCKMAKER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12569_));

    public static final RegistryObject<VillagerProfession> GEOLOGIST = PROFESSIONS.register("geologist",
            () -> new VillagerProfession("geologist",
                    holder -> holder.m_203565_(ModPois.GEOLOGIST_KEY),
                    holder -> holder.m_203565_(ModPois.GEOLOGIST_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12566_));

    /**
     * Each predicate is checked separately for every candidate holder, so keys must match exactly.
     * A holder for any other POI type, vanilla or modded, is rejected.
     */
    public static final RegistryObject<VillagerProfession> JEWELER = PROFESSIONS.register("jeweler",
            () -> new VillagerProfession("jeweler",
                    holder -> holder.m_203565_(ModPois.JEWELER_KEY),
                    holder -> holder.m_203565_(ModPois.JEWELER_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12510_));

    /**
     * Adding a profession needs a matching key and POI registration in ModPois first, or the
     * predicates test against a key with no registered type.
     */
    public static final RegistryObject<VillagerProfession> HERBALIST = PROFESSIONS.register("herbalist",
            () -> new VillagerProfession("herbalist",
                    holder -> holder.m_203565_(ModPois.HERBALIST_KEY),
                    holder -> holder.m_203565_(ModPois.HERBALIST_KEY),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12573_));
}
