/*
 * Adds a seed cabinet block with its item, a point of interest made from the cabinet's states and
 * a seed collector profession bound to that point of interest, registered under the "dradenix"
 * namespace through four deferred registers. install attaches the registers and a creative-tab
 * listener to the mod event bus and a trade listener to the Forge event bus, and a guard makes
 * this happen once. The cabinet is a horizontally facing block whose outline is built from 33
 * boxes at class load, rotated into four precomputed copies and chosen by the facing property. The
 * trade handler gives the profession two listings at each villager level from 1 to 5.
 */
package com.dradenix.mod.seed;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SeedCollector {
    /**
     * Ensures install attaches registers and listeners only once, even if RoyalBeekeeper and other
     * callers both invoke it.
     */
    private static boolean installed;
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "dradenix");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dradenix");
    private static final DeferredRegister<PoiType> POIS = DeferredRegister.create(ForgeRegistries.POI_TYPES, "dradenix");
    private static final DeferredRegister<VillagerProfession> JOBS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "dradenix");
    /**
     * The item, point-of-interest and profession suppliers each reach back to CABINET or POI, so
     * they rely on blocks and point-of-interest types being registered first.
     */
    public static final RegistryObject<Block> CABINET = BLOCKS.register("seed_cabinet", () -> new Cabinet());
    public static final RegistryObject<Item> CABINET_ITEM = ITEMS.register("seed_cabinet", () -> new BlockItem(CABINET.get(), new Item.Properties()));
    /**
     * The set includes the cabinet's state for each facing, so a cabinet in any orientation counts
     * as a job site.
     */
    public static final RegistryObject<PoiType> POI = POIS.register("seed_cabinet", () -> new PoiType(Set.copyOf(CABINET.get().m_49965_().m_61056_()), 1, 1));
    /**
     * Both predicates accept only holders keyed to POI, so this profession claims no other
     * workstation.
     */
    public static final RegistryObject<VillagerProfession> JOB = JOBS.register("seed_collector", () -> new VillagerProfession("seed_collector",
            h -> h.m_203565_(POI.getKey()), h -> h.m_203565_(POI.getKey()), ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12567_));

    public static synchronized void install() {
        if (installed) return;
        installed = true;
        // FMLJavaModLoadingContext.get() needs an active mod loading context, so install must be
        // called during mod construction.
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus); ITEMS.register(bus); POIS.register(bus); JOBS.register(bus);
        bus.addListener(SeedCollector::creative);
        MinecraftForge.EVENT_BUS.addListener(SeedCollector::trades);
    }
    private static void creative(BuildCreativeModeTabContentsEvent event) {
        // The cabinet goes into any tab in the dradenix namespace and into vanilla tab f_256791_,
        // which also receives the apiary item from RoyalBeekeeper.
        if (event.getTabKey().m_135782_().m_135827_().equals("dradenix") || event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(CABINET_ITEM.get());
        }
    }
    /**
     * The villager takes amount of the item for one Items.f_42616_, while sell charges the given
     * emeralds count of f_42616_ for amount of the item, both with a 0.05f price multiplier.
     */
    private static VillagerTrades.ItemListing buy(Item item, int amount, int uses, int xp) {
        return (trader, random) -> new MerchantOffer(new ItemStack(item, amount), new ItemStack(Items.f_42616_), uses, xp, 0.05f);
    }
    private static VillagerTrades.ItemListing sell(Item item, int amount, int emeralds, int uses, int xp) {
        return (trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, emeralds), new ItemStack(item, amount), uses, xp, 0.05f);
    }

    /**
     * Other professions return at once. Keys 1 to 5 are villager levels with two listings each,
     * and xp per trade rises from 1 or 2 at level 1 to 30 at level 5.
     */
    private static void trades(VillagerTradesEvent event) {
        if (event.getType() != JOB.get()) return;
        var tradeMap = event.getTrades();
        tradeMap.get(1).add(buy(Items.f_42404_, 32, 16, 2));
        tradeMap.get(1).add(sell(Items.f_42577_, 4, 1, 16, 1));
        tradeMap.get(2).add(buy(Items.f_42733_, 24, 12, 5));
        tradeMap.get(2).add(sell(Items.f_42578_, 4, 1, 12, 5));
        tradeMap.get(3).add(buy(Items.f_42404_, 24, 12, 10));
        tradeMap.get(3).add(sell(Items.f_42577_, 8, 2, 12, 10));
        tradeMap.get(4).add(buy(Items.f_42733_, 16, 12, 15));
        tradeMap.get(4).add(sell(Items.f_271133_, 1, 6, 8, 15));
        tradeMap.get(5).add(sell(Items.f_276594_, 1, 8, 6, 30));
        tradeMap.get(5).add(sell(CABINET_ITEM.get(), 1, 8, 4, 30));
    }

    public static final class Cabinet extends HorizontalDirectionalBlock {
        /**
         * Slots are indexed 0 north, 1 east, 2 south and 3 west, and m_5940_ must use the same
         * order.
         */
        private static final VoxelShape[] SHAPES = new VoxelShape[4];
        /**
         * Each row is x0, y0, z0, x1, y1, z1 for the north-facing cabinet on a 0-to-16 grid; some
         * rows are very thin, such as y 13 to 13.2.
         */
        private static final double[][] BOUNDS = {
                {1, 0, 3, 4, 4, 6}, {1, 0, 10, 4, 4, 13}, {12, 0, 3, 15, 4, 6}, {12, 0, 10, 15, 4, 13},
                {1, 3, 3, 15, 12, 13}, {0, 12, 2, 16, 13, 14},
                {1.5, 4, 2.4, 5.5, 7.3, 3.0}, {5.9, 4, 2.4, 9.9, 7.3, 3.0}, {10.3, 4, 2.4, 14.3, 7.3, 3.0},
                {1.5, 7.7, 2.4, 5.5, 11.0, 3.0}, {5.9, 7.7, 2.4, 9.9, 11.0, 3.0}, {10.3, 7.7, 2.4, 14.3, 11.0, 3.0},
                {0, 13, 2, 1, 15, 14}, {5, 13, 2, 6, 15, 14}, {10, 13, 2, 11, 15, 14}, {15, 13, 2, 16, 15, 14},
                {0, 13, 2, 16, 15, 3}, {0, 13, 13, 16, 15, 14}, {1, 13, 3, 5, 13.2, 13}, {6, 13, 3, 10, 13.2, 13}, {11, 13, 3, 15, 13.2, 13},
                {2.0, 4, 13.03, 5.4, 7.1, 13.55}, {6.25, 4, 13.03, 9.65, 7.1, 13.55}, {10.5, 4, 13.03, 13.9, 7.1, 13.55},
                {1.4, 3.8, 13, 14.6, 4.35, 14.0},
                {2.0, 7.6, 13.03, 5.4, 10.7, 13.55}, {6.25, 7.6, 13.03, 9.65, 10.7, 13.55}, {10.5, 7.6, 13.03, 13.9, 10.7, 13.55},
                {1.4, 7.4, 13, 14.6, 7.95, 14.0},
                {0.25, 5.3, 5, 0.85, 10.5, 10.2}, {0.15, 10.5, 7.2, 0.85, 11.2, 8}, {0.6, 10.9, 7.2, 1.15, 12, 8}, {0.35, 4.3, 10.7, 1.0, 7.4, 12.7}
        };
        // Precompute the combined shape for each facing: north, east, south, west.
        static {
            for (int orientation = 0; orientation < 4; ++orientation) {
                VoxelShape shape = Shapes.m_83040_();
                for (double[] bounds : BOUNDS) {
                    double x0 = bounds[0], y0 = bounds[1], z0 = bounds[2], x1 = bounds[3], y1 = bounds[4], z1 = bounds[5];
                    shape = Shapes.m_83110_(shape, switch (orientation) {
                        // East maps (x, z) to (16 - z, x): the first box, x 1..4 and z 3..6,
                        // becomes x 10..13 and z 1..4, and y is never changed.
                        case 1 -> Block.m_49796_(16 - z1, y0, x0, 16 - z0, y1, x1);
                        // South mirrors both axes, so the same box becomes x 12..15 and z 10..13.
                        case 2 -> Block.m_49796_(16 - x1, y0, 16 - z1, 16 - x0, y1, 16 - z0);
                        // West maps (x, z) to (z, 16 - x), so the same box becomes x 3..6 and z
                        // 12..15.
                        case 3 -> Block.m_49796_(z0, y0, 16 - x1, z1, y1, 16 - x0);
                        default -> Block.m_49796_(x0, y0, z0, x1, y1, z1);
                    });
                }
                // m_83296_ is applied once to each finished union at class load, not on every
                // shape lookup.
                SHAPES[orientation] = shape.m_83296_();
            }
        }
        /**
         * Facing starts at NORTH, which maps to index 0 of SHAPES.
         */
        public Cabinet() { super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(2.5f).m_60955_());
            m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH)); }
        /**
         * The facing property has to be in the state definition, or setting f_54117_ in the
         * constructor would fail.
         */
        @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_); }
        /**
         * The placed facing is derived from the context's horizontal direction through m_122424_.
         */
        public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_()); }
        /**
         * Rotation and mirroring change only the facing, and the shape lookup then uses the
         * rotated copy that matches it.
         */
        public BlockState m_6843_(BlockState state, Rotation rotation) { return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_))); }
        public BlockState m_6943_(BlockState state, Mirror mirror) { return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_))); }
        @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // NORTH and any other value fall through to 0, so this mapping must match the order of
            // the loop in the static block.
            return SHAPES[switch (state.m_61143_(f_54117_)) {
                case EAST -> 1; case SOUTH -> 2; case WEST -> 3; default -> 0;
            }];
        }
        /**
         * Returns true for every state, whatever its facing.
         */
        @Override public boolean m_7923_(BlockState state) { return true; }
    }
}
