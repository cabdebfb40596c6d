/*
 * Rolls the piglin barter loot table 200 times with a fixed seed and counts what comes out, for a
 * piglin placed at chosen distances from a bartering table. Near the table about half the rolls
 * give one of three bonus items. Out of range, with no table, or with no entity, the rolls give
 * nothing, and the dungeon table stays without pools.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradenix.mod.registry.ModBlocks;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 11: the bartering table near a piglin adds a 50% bonus pool to its barter loot. */
class PiglinBarterTest {
    static Game game;

    @BeforeAll
    static void load() {
        game = Game.start();
    }

    /** 200 seeded rolls for a piglin at x; counts each item given with what it carries. */
    private static Map<String, Integer> barter(double x, Entity piglin) {
        // A null entity is passed on as is, so the roll has no piglin position to check against
        // the table.
        if (piglin != null) piglin.setPos(x, 64, 0.5);
        // The fixed seed 7 makes every call draw the same sequence, so counts are repeatable and
        // the empty cases compare like with like.
        RandomSource random = RandomSource.create(7);
        Map<String, Integer> counts = new TreeMap<>();
        for (int i = 0; i < 200; i++) {
            for (ItemStack stack : game.rollLoot(BuiltInLootTables.f_78738_, piglin, random)) {
                String tag = String.valueOf(stack.getTag());
                // Stacks are keyed by item and by whether their tag names soul_speed or
                // fire_resistance, so other tag details don't split the counts; the TreeMap keeps
                // keys sorted.
                String what = tag.contains("soul_speed") ? "soul_speed" : tag.contains("fire_resistance") ? "fire_resistance" : tag;
                counts.merge(stack.m_41720_() + " " + what, 1, Integer::sum);
            }
        }
        return counts;
    }

    @Test
    void tableNearPiglinGivesBonusAboutHalfTheTime() {
        // The stored table holds exactly one pool while the bonus applies.
        assertEquals(1, game.lootTables.get(BuiltInLootTables.f_78738_).getPools().size());
        game.place(new BlockPos(0, 64, 0), ModBlocks.BARTERING_TABLE.get());
        Entity piglin = new Entity(game.server);

        Map<String, Integer> near = barter(6.5, piglin);
        int total = near.values().stream().mapToInt(Integer::intValue).sum();
        // Bounds of 80 to 120 out of 200 rolls accept roughly 50% with room for chance.
        assertTrue(total > 80 && total < 120, "about half of 200: " + total);
        assertEquals(java.util.Set.of("minecraft:enchanted_book soul_speed", "minecraft:iron_boots soul_speed",
                "minecraft:potion fire_resistance"), near.keySet());

        // With the table at the origin, x 6.5 lies inside the range and 11.5 outside it.
        assertTrue(barter(11.5, piglin).isEmpty(), "outside the sphere");
        game.breakBlock(new BlockPos(0, 64, 0));
        assertTrue(barter(6.5, piglin).isEmpty(), "no table");
    }

    @Test
    void noEntityFailsAndOtherTablesUntouched() {
        game.place(new BlockPos(0, 64, 0), ModBlocks.BARTERING_TABLE.get());
        assertTrue(barter(0, null).isEmpty());
        assertTrue(game.lootTables.get(BuiltInLootTables.SIMPLE_DUNGEON).getPools().isEmpty());
    }
}
