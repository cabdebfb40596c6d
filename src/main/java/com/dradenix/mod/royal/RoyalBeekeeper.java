/*
 * Registers a beehive-based apiary block and its item, three honey bottle foods, a point of
 * interest built from the apiary's block states and a villager profession whose job site is that
 * point of interest, all under the "dradenix" namespace. install attaches the four deferred
 * registers and a creative-tab listener to the mod event bus, installs SeedCollector, and adds a
 * trade listener on the Forge event bus. The registry suppliers form a chain: the item, the point
 * of interest and the profession each resolve the apiary or its key, so they depend on blocks
 * being registered before the other registries. The tab and trade handlers only read objects that
 * are already registered.
 */
package com.dradenix.mod.royal;

import com.dradenix.mod.seed.SeedCollector;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class RoyalBeekeeper {
    /**
     * Ensures the registers and listeners are attached at most once; it is read and written only
     * inside the synchronized install.
     */
    private static boolean installed;
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "dradenix");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dradenix");
    private static final DeferredRegister<PoiType> POIS = DeferredRegister.create(ForgeRegistries.POI_TYPES, "dradenix");
    private static final DeferredRegister<VillagerProfession> JOBS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "dradenix");

    public static final RegistryObject<Block> APIARY = BLOCKS.register("apiary", () -> {
        BeehiveBlock block = new BeehiveBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50718_));
        // Add the apiary to the valid blocks of the vanilla beehive block entity type.
        try {
            // Each declared field typed exactly Set is rewritten, not just the first one found;
            // fields declared with any other type are skipped.
            for (var field : BlockEntityType.class.getDeclaredFields()) {
                if (field.getType() == Set.class) {
                    field.setAccessible(true);
                    // The current set is copied into a mutable HashSet because the stored set may
                    // be immutable; after the apiary is added, Set.copyOf makes it immutable again
                    // before it is written back onto f_58912_.
                    HashSet<Block> valid = new HashSet<>((Set<Block>) field.get(BlockEntityType.f_58912_));
                    valid.add(block);
                    field.set(BlockEntityType.f_58912_, Set.copyOf(valid));
                }
            }
            return block;
        } catch (ReflectiveOperationException e) {
            // A reflection failure makes the block supplier throw, so apiary registration fails
            // instead of going ahead without the patched set.
            throw new IllegalStateException("Cannot register apiary hive block entity", e);
        }
    });
    public static final RegistryObject<Item> APIARY_ITEM = ITEMS.register("apiary",
            () -> new BlockItem(APIARY.get(), new Item.Properties()));

    /**
     * The food gets the given nourishment and saturation plus one effect with chance 1f, and the
     * supplier builds a new MobEffectInstance each time it is read, so no instance is shared.
     * Effect durations are in ticks, at 20 per second.
     */
    private static Item honey(int food, float saturation, MobEffect effect, int ticks, int amplifier) {
        return new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_)
                .m_41489_(new FoodProperties.Builder().m_38760_(food).m_38758_(saturation).m_38765_()
                        .effect(() -> new MobEffectInstance(effect, ticks, amplifier), 1f).m_38767_()));
    }

    /**
     * Meadow lasts 160 ticks (8 seconds) at amplifier 0 and forest lasts 1200 ticks (one minute).
     * Royal lasts 2400 ticks (two minutes) at amplifier 1, which is effect level II, and also has
     * more food and saturation.
     */
    public static final RegistryObject<Item> MEADOW = ITEMS.register("meadow_honey_bottle",
            () -> honey(6, 0.2f, MobEffects.f_19605_, 160, 0));
    public static final RegistryObject<Item> FOREST = ITEMS.register("forest_honey_bottle",
            () -> honey(6, 0.3f, MobEffects.f_19598_, 1200, 0));
    public static final RegistryObject<Item> ROYAL = ITEMS.register("royal_honey_bottle",
            () -> honey(8, 0.4f, MobEffects.f_19617_, 2400, 1));
    /**
     * Every state yielded by the apiary's state definition counts as this point of interest; both
     * int arguments are 1.
     */
    public static final RegistryObject<PoiType> APIARY_POI = POIS.register("apiary",
            () -> new PoiType(Set.copyOf(APIARY.get().m_49965_().m_61056_()), 1, 1));
    /**
     * Both job-site predicates match only holders keyed to APIARY_POI, and the two empty sets
     * leave the profession with no requested items and no secondary blocks.
     */
    public static final RegistryObject<VillagerProfession> JOB = JOBS.register("royal_beekeeper", () ->
            new VillagerProfession("royal_beekeeper", h -> h.m_203565_(APIARY_POI.getKey()), h -> h.m_203565_(APIARY_POI.getKey()),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_11698_));

    public static synchronized void install() {
        if (installed) return;
        installed = true;
        // FMLJavaModLoadingContext.get() needs an active mod loading context, so install must run
        // while the mod is being constructed.
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        // These names share the "dradenix" namespace with SeedCollector, so registry names
        // must stay unique across both classes.
        BLOCKS.register(bus); ITEMS.register(bus); POIS.register(bus); JOBS.register(bus);
        bus.addListener(RoyalBeekeeper::creative);
        // SeedCollector.install has its own guard, so calling it from here as well as from
        // elsewhere still registers its content only once.
        SeedCollector.install();
        // Trade events are posted on the Forge bus rather than the mod bus, so this listener is
        // registered separately.
        MinecraftForge.EVENT_BUS.addListener(RoyalBeekeeper::trades);
    }

    /**
     * Because the namespace test runs first, a tab in the dradenix namespace is never compared
     * against the vanilla tabs.
     */
    private static void creative(BuildCreativeModeTabContentsEvent event) {
        // A tab passing the "dradenix" check receives all four items; the two vanilla tabs
        // each get only part of them.
        if (event.getTabKey().m_135782_().m_135827_().equals("dradenix")) {
            event.m_246326_(APIARY_ITEM.get());
            event.m_246326_(MEADOW.get());
            event.m_246326_(FOREST.get());
            event.m_246326_(ROYAL.get());
        } else if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(APIARY_ITEM.get());
        } else if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.m_246326_(MEADOW.get());
            event.m_246326_(FOREST.get());
            event.m_246326_(ROYAL.get());
        }
    }

    /**
     * The villager takes count of the item and pays a single Items.f_42616_. sell is the reverse,
     * charging price of f_42616_ for count of the item, and both use 0.05f as the price
     * multiplier.
     */
    private static VillagerTrades.ItemListing buy(Item item, int count, int uses, int xp) {
        return (trader, random) -> new MerchantOffer(new ItemStack(item, count), new ItemStack(Items.f_42616_), uses, xp, 0.05f);
    }
    private static VillagerTrades.ItemListing sell(Item item, int count, int price, int uses, int xp) {
        return (trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, price), new ItemStack(item, count), uses, xp, 0.05f);
    }
    private static VillagerTrades.ItemListing randomHoney(int xp) {
        return (trader, random) -> {
            // A new pick is made each time the listing produces an offer, so villagers at the same
            // level can stock different honeys. A result of 0 gives meadow and 1 gives forest; any
            // other result gives royal, which is the only one that costs 4 instead of 2. Every
            // honey offer allows 8 uses.
            int choice = random.m_188503_(3);
            var item = choice == 0 ? MEADOW.get() : choice == 1 ? FOREST.get() : ROYAL.get();
            return new MerchantOffer(new ItemStack(Items.f_42616_, choice == 2 ? 4 : 2), new ItemStack(item), 8, xp, 0.05f);
        };
    }

    /**
     * Every profession except JOB returns early. Keys 1 to 5 are villager levels, and each level
     * gets two listings; level 5 sells the apiary itself for 8 at 30 xp next to a random honey
     * offer.
     */
    private static void trades(VillagerTradesEvent event) {
        if (event.getType() != JOB.get()) return;
        var tradeMap = event.getTrades();
        tradeMap.get(1).add(buy(Items.f_42787_, 8, 16, 2));
        tradeMap.get(1).add(sell(Items.f_42784_, 3, 1, 16, 1));
        tradeMap.get(2).add(buy(Items.f_42784_, 8, 12, 5));
        tradeMap.get(2).add(sell(Items.f_42781_, 1, 2, 12, 5));
        tradeMap.get(3).add(sell(Items.f_42574_, 1, 2, 12, 10));
        tradeMap.get(3).add(sell(Items.f_42788_, 1, 4, 12, 10));
        tradeMap.get(4).add(randomHoney(15));
        tradeMap.get(4).add(sell(Items.f_42786_, 1, 5, 8, 15));
        tradeMap.get(5).add(sell(APIARY_ITEM.get(), 1, 8, 4, 30));
        tradeMap.get(5).add(randomHoney(30));
    }
}
