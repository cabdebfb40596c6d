/*
 * After one Game start shared by all tests, checks what the mod adds. This covers the order of its
 * own creative tab and where its items show in vanilla tabs. It checks that each villager
 * profession matches exactly one job-site type, and the offers each trade level produces. It also
 * covers block shapes, facing, light levels and the kinds of the generated rock blocks. Items are
 * compared by registry path, and offers by a one-line text built from each.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradenix.mod.registry.ModBlocks;
import com.dradenix.mod.registry.ModProfessions;
import com.dradenix.mod.royal.RoyalBeekeeper;
import com.dradenix.mod.seed.SeedCollector;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Jobs 2-5: creative tabs, professions and job sites, villager trades, the blocks themselves. */
class CatalogTest {
    static Game game;

    @BeforeAll
    static void load() {
        game = Game.start();
    }

    /**
     * Keeps only the path, so minecraft:honey_bottle becomes honey_bottle and namespaces no longer
     * tell items apart.
     */
    private static List<String> paths(List<ItemStack> stacks) {
        return stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.m_41720_()).m_135815_()).toList();
    }

    @Test
    void creativeTabsListTheModsItems() {
        // Takes the first tab whose id namespace is dradenix. Its list must match exactly, in
        // order.
        var modTab = game.tabContents.entrySet().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("dradenix"))
                .findFirst().orElseThrow().getValue();
        assertEquals(List.of("plumbing_table", "glassblowing_furnace", "bartering_table", "ore_sorting_table", "tide_trading_stall",
                "mycology_bench", "salvage_table", "astrolabe_stand", "rail_dispatch_desk", "ember_kiln", "archive_desk",
                "clockmaker_bench", "rock_analyzer", "jewelers_table", "drying_rack", "apiary", "meadow_honey_bottle",
                "forest_honey_bottle", "royal_honey_bottle", "seed_cabinet"), paths(modTab));
        // Checks substrings of a comma-joined list, so each group of rock blocks must appear
        // together and in this order.
        String building = String.join(",", paths(game.tabContents.get(CreativeModeTabs.f_256788_)));
        assertTrue(building.contains("andesite,andesite_pressure_plate,andesite_button,"), building);
        assertTrue(building.contains("tuff,tuff_stairs,tuff_wall,tuff_slab,tuff_pressure_plate,tuff_button"), building);
        assertTrue(paths(game.tabContents.get(CreativeModeTabs.f_256791_)).containsAll(List.of("apiary", "seed_cabinet")));
        // This tab's list is matched whole: the three mod honey bottles follow honey_bottle and
        // mushroom_stew.
        assertEquals(List.of("honey_bottle", "mushroom_stew", "meadow_honey_bottle", "forest_honey_bottle", "royal_honey_bottle"),
                paths(game.tabContents.get(CreativeModeTabs.f_256839_)));
    }

    @Test
    void eachProfessionTakesExactlyItsOwnJobSite() {
        var registry = BuiltInRegistries.POINT_OF_INTEREST_TYPE;
        var acquirable = game.tag("point_of_interest_type", new ResourceLocation("minecraft", "acquirable_job_site"));
        // Loops over every registered profession, vanilla ones included.
        for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION.getValues()) {
            ResourceLocation id = BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession);
            // A name still starting with "entity." means the translation key had no text.
            String name = Component.m_237115_("entity.minecraft.villager." + id.m_135827_() + "." + id.m_135815_()).getString();
            assertFalse(name.startsWith("entity."), "untranslated " + id);
            // A POI type counts only if both the held and the acquirable predicates accept its
            // holder, and exactly one type may do so.
            List<PoiType> accepted = registry.getValues().stream()
                    .filter(poi -> profession.heldJobSite().test(registry.getHolder(poi))
                            && profession.acquirableJobSite().test(registry.getHolder(poi))).toList();
            assertEquals(1, accepted.size(), id.toString());
            assertTrue(acquirable.contains(registry.getKey(accepted.get(0))), id.toString());
        }
        // The acquirable job site tag must hold exactly 17 entries.
        assertEquals(17, acquirable.size());
        // A job site must match every state of its block, each facing included.
        assertEquals(statesOf(ModBlocks.PLUMBING_TABLE.get()), registry.getValue(new ResourceLocation("dradenix", "plumber")).matchingStates());
        assertEquals(statesOf(SeedCollector.CABINET.get()), SeedCollector.POI.get().matchingStates());
    }

    private static Set<BlockState> statesOf(Block block) {
        // Copies the block's state list into a Set, so the comparison ignores order.
        return Set.copyOf(block.m_49965_().m_61056_());
    }

    private static List<String> offers(VillagerProfession profession, int level, RandomSource random) {
        // Builds each listing's offer with a null trader and the given random. The random carries
        // over between calls, so call order affects the results.
        return Stream.of(VillagerTrades.TRADES.get(profession).get(level)).map(l -> l.getOffer(null, random))
                .map(CatalogTest::describe).toList();
    }

    private static String describe(MerchantOffer o) {
        // Format: cost, arrow, result, uses after x, xp after "xp", then the price multiplier. For
        // example, 6 copper ingots for 1 emerald, 16 uses, 2 xp and 0.05.
        return o.m_45358_() + " -> " + o.getResult() + " x" + o.getMaxUses() + " xp" + o.getXp() + " " + o.getPriceMultiplier();
    }

    @Test
    void professionsGetTheirOffersPerLevel() {
        // Seeded with 7 and shared across the calls below, so the order of the calls fixes which
        // random listings come out.
        RandomSource random = RandomSource.create(7);
        assertEquals(List.of("6 minecraft:copper_ingot -> 1 minecraft:emerald x16 xp2 0.05", "4 minecraft:emerald -> 1 minecraft:bucket x12 xp2 0.05"),
                offers(ModProfessions.PLUMBER.get(), 1, random));
        // Level 2 only checks that it yields three offers.
        assertEquals(3, offers(ModProfessions.PLUMBER.get(), 2, random).size());
        assertEquals("10 minecraft:emerald -> 1 minecraft:bell x6 xp30 0.05", offers(ModProfessions.PLUMBER.get(), 5, random).get(1));
        VillagerProfession beekeeper = RoyalBeekeeper.JOB.get();
        assertEquals("8 minecraft:honey_bottle -> 1 minecraft:emerald x16 xp2 0.05", offers(beekeeper, 1, random).get(0));
        assertEquals("8 minecraft:emerald -> 1 dradenix:apiary x4 xp30 0.05", offers(beekeeper, 5, random).get(0));
        // The random below returns choice from m_188503_ and 0 from nextFloat, so the level 4
        // honey offer takes listing 0, 1 and 2 in turn.
        for (int choice = 0; choice < 3; choice++) {
            int picked = choice;
            RandomSource fixed = new RandomSource() {
                public int m_188503_(int bound) { return picked; }
                public float nextFloat() { return 0; }
            };
            String honey = offers(beekeeper, 4, fixed).get(0);
            // Choice 0 gives meadow, 1 forest and 2 royal honey, the last at twice the price.
            assertEquals(List.of("2 minecraft:emerald -> 1 dradenix:meadow_honey_bottle x8 xp15 0.05",
                    "2 minecraft:emerald -> 1 dradenix:forest_honey_bottle x8 xp15 0.05",
                    "4 minecraft:emerald -> 1 dradenix:royal_honey_bottle x8 xp15 0.05").get(choice), honey);
        }
    }

    @Test
    void blocksHaveTheirShapesLightAndKinds() {
        // Three boxes in sixteenths: a 12 by 4 by 12 base, a 6 by 4 by 6 column on it, and a 14 by
        // 5 by 14 top.
        assertEquals(List.of(new AABB(2 / 16.0, 0, 2 / 16.0, 14 / 16.0, 4 / 16.0, 14 / 16.0),
                        new AABB(5 / 16.0, 4 / 16.0, 5 / 16.0, 11 / 16.0, 8 / 16.0, 11 / 16.0),
                        new AABB(1 / 16.0, 8 / 16.0, 1 / 16.0, 15 / 16.0, 13 / 16.0, 15 / 16.0)),
                ModBlocks.BARTERING_TABLE.get().m_49966_().getShape().toAabbs());
        // The plumbing table's collision shape must equal its outline shape.
        assertEquals(ModBlocks.PLUMBING_TABLE.get().m_49966_().getShape().toAabbs(),
                ModBlocks.PLUMBING_TABLE.get().m_49966_().getCollisionShape().toAabbs());
        // A cabinet placed by a player facing west faces east; its first leg turns from x 1..4, z 3..6 to x 10..13, z 1..4.
        BlockState east = game.place(new BlockPos(3, 64, 0), SeedCollector.CABINET.get(), Direction.WEST);
        assertEquals(Direction.EAST, east.m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(new AABB(10 / 16.0, 0, 1 / 16.0, 13 / 16.0, 4 / 16.0, 4 / 16.0), east.getShape().toAabbs().get(0));
        // A clockwise quarter turn takes east to south. A FRONT_BACK mirror flips east to west,
        // while LEFT_RIGHT leaves east unchanged.
        assertEquals(Direction.SOUTH, east.m_60717_(Rotation.CLOCKWISE_90).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.WEST, east.mirror(Mirror.FRONT_BACK).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.EAST, east.mirror(Mirror.LEFT_RIGHT).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertNotEquals(east.getShape().toAabbs(), SeedCollector.CABINET.get().m_49966_().getShape().toAabbs());
        BlockPos kiln = new BlockPos(5, 64, 0), astrolabe = new BlockPos(6, 64, 0);
        game.place(kiln, ModBlocks.EMBER_KILN.get());
        game.place(astrolabe, ModBlocks.ASTROLABE_STAND.get());
        // Light is read on the client after placing: 10 for the kiln, 4 for the astrolabe, and 0
        // for the empty position beside them.
        assertEquals(10, game.client.getLightEmission(kiln));
        assertEquals(4, game.client.getLightEmission(astrolabe));
        assertEquals(0, game.client.getLightEmission(new BlockPos(7, 64, 0)));
        // The generated rock blocks are looked up by their registry path.
        var shapes = ModBlocks.ROCK_SHAPER_BLOCKS;
        assertInstanceOf(StairBlock.class, shapes.get("tuff_stairs").get());
        // The tuff stairs take their base state from f_152496_'s default state.
        assertEquals(Blocks.f_152496_.m_49966_(), ((StairBlock) shapes.get("tuff_stairs").get()).base);
        assertInstanceOf(WallBlock.class, shapes.get("tuff_wall").get());
        assertInstanceOf(SlabBlock.class, shapes.get("tuff_slab").get());
        assertInstanceOf(PressurePlateBlock.class, shapes.get("andesite_pressure_plate").get());
        assertInstanceOf(ButtonBlock.class, shapes.get("andesite_button").get());
    }
}
