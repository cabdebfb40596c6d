/*
 * Drives a glassblowing furnace through a shared Game. It places furnaces, fills their four slots
 * (input 0, fuel 1, dye 2, output 3), ticks the server, and reads back slot contents, the LIT
 * block state, light emission and the container data. The helpers place a furnace only when none
 * is at the position, so each test uses its own coordinates to keep its furnaces apart while the
 * world persists between tests. One test drives the real screen with shift-clicks, one checks cook
 * times, fuel rules and save/load directly on block entities, and one checks quick-move routing
 * and the recipe book ghost.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradenix.mod.block.GlassblowingFurnaceBlock;
import com.dradenix.mod.block.entity.GlassblowingFurnaceBlockEntity;
import com.dradenix.mod.client.GlassblowingFurnaceScreen;
import com.dradenix.mod.recipe.GlassTintingRecipe;
import com.dradenix.mod.registry.ModBlocks;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.GhostRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 9: the glassblowing furnace tints glass with dye, smelts, burns fuel and shows it all in its screen. */
class GlassblowingFurnaceTest {
    /**
     * Started once in load and shared by all tests, so world state such as placed furnaces carries
     * over from one test to the next.
     */
    static Game game;

    @BeforeAll
    static void load() {
        game = Game.start();
    }

    /**
     * Reuses an existing furnace at pos and places one only when the block entity there is absent
     * or of another type; either way the result is read back from the server level.
     */
    private static GlassblowingFurnaceBlockEntity furnace(BlockPos pos) {
        if (!(game.server.m_7702_(pos) instanceof GlassblowingFurnaceBlockEntity)) game.place(pos, ModBlocks.GLASSBLOWING_FURNACE.get());
        return (GlassblowingFurnaceBlockEntity) game.server.m_7702_(pos);
    }

    /**
     * Puts count of the input into slot 0 and a single fuel item into slot 1 of a furnace at (x,
     * 64, 5); callers pass distinct x values so the furnaces tick side by side without sharing
     * slots.
     */
    private static GlassblowingFurnaceBlockEntity furnace(int x, Item input, int count, Item fuel) {
        GlassblowingFurnaceBlockEntity be = furnace(new BlockPos(x, 64, 5));
        be.m_6836_(0, new ItemStack(input, count));
        be.m_6836_(1, new ItemStack(fuel));
        return be;
    }

    /**
     * Reads the LIT property from the server-side block state rather than from the block entity.
     */
    private static boolean lit(GlassblowingFurnaceBlockEntity be) {
        return game.server.m_8055_(be.m_58899_()).m_61143_(GlassblowingFurnaceBlock.LIT);
    }

    /**
     * Advances only the server, one tick per iteration, so no screen or client work is involved.
     */
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) game.tickServer();
    }

    /**
     * Overwrites a server player inventory slot; inventory slots 0 to 8 are the hotbar, which the
     * open menu shows as slots 31 to 39.
     */
    private static void hold(int invSlot, Item item, int count) {
        game.serverPlayer.getInventory().items.set(invSlot, new ItemStack(item, count));
    }

    @Test
    void tintsGlassRedThroughTheScreen() throws Exception {
        BlockPos pos = new BlockPos(2, 64, 0);
        GlassblowingFurnaceBlockEntity be = furnace(pos);
        game.use(pos);
        GlassblowingFurnaceScreen screen = (GlassblowingFurnaceScreen) game.minecraft.f_91080_;
        hold(0, Items.f_41904_, 1);
        hold(1, Items.f_42413_, 1);
        hold(2, Items.RED_DYE, 2);
        game.tick(1);
        // Shift is a static flag on the screen class, so it must be reset after the clicks or
        // every later click in any test would quick-move.
        AbstractContainerScreen.shiftDown = true;
        for (int hotbar = 0; hotbar < 3; hotbar++) {
            // Menu slots 0 to 3 are the furnace, 4 to 30 the main inventory and 31 onward the
            // hotbar; adding 8 to the slot's corner clicks inside the slot rather than on its
            // edge.
            Slot slot = screen.m_6262_().m_38853_(31 + hotbar);
            game.minecraft.click(screen.getLeftPos() + slot.f_40220_ + 8, screen.getTopPos() + slot.f_40221_ + 8);
        }
        AbstractContainerScreen.shiftDown = false;

        game.tick(1);
        assertTrue(lit(be));
        // 13 is the light level while lit, and server and client must report the same value.
        assertEquals(13, game.server.getLightEmission(pos));
        assertEquals(13, game.client.getLightEmission(pos));
        // Counting the tick above, 49 more puts the screenshot halfway through the 100-tick cook,
        // and the 50 after it complete the cook.
        game.tick(49);
        Files.createDirectories(Path.of("target"));
        game.saveScreen(Path.of("target/glassblowing-furnace-mid-cook.png"));
        game.tick(50);
        // One base item and one of the two dyes became one red stained glass, which leaves 1 dye
        // in slot 2.
        assertSame(Items.RED_STAINED_GLASS, screen.m_6262_().m_38853_(3).m_7993_().m_41720_());
        assertEquals(1, be.m_8020_(3).m_41613_());
        assertTrue(be.m_8020_(0).m_41619_());
        assertEquals(1, be.m_8020_(2).m_41613_());

        // The single fuel item keeps the furnace lit through 1600 ticks after the clicks (1 + 49 +
        // 50 + 1500), and it goes out on tick 1601, after which the client sees light 0.
        game.tick(1500);
        assertTrue(lit(be));
        game.tick(1);
        assertFalse(lit(be));
        assertEquals(0, game.client.getLightEmission(pos));
    }

    @Test
    void cookingRulesAndSaveLoad() {
        // Sand to glass at half its 200 ticks (a lava bucket burns, leaving its bucket); raw iron keeps its full 200.
        GlassblowingFurnaceBlockEntity sand = furnace(10, Items.f_41830_, 1, Items.LAVA_BUCKET);
        // Both furnaces start on the same tick, so the checks below share one clock: the first
        // result is due at tick 100 and the second furnace's first result at tick 200.
        GlassblowingFurnaceBlockEntity iron = furnace(12, Items.f_151050_, 2, Items.OAK_PLANKS);
        ticks(99);
        // At tick 99 the burnt fuel has left an item in the fuel slot, but the output is still
        // empty.
        assertSame(Items.f_42446_, sand.m_8020_(1).m_41720_());
        assertTrue(sand.m_8020_(3).m_41619_());
        ticks(1);
        assertSame(Items.f_41904_, sand.m_8020_(3).m_41720_());
        ticks(99);
        assertTrue(iron.m_8020_(3).m_41619_());
        ticks(1);
        assertSame(Items.f_42416_, iron.m_8020_(3).m_41720_());

        // The plank's 300 ticks end 100 ticks into the second iron: progress cools by 2 a tick.
        ticks(100);
        // Tick 300: the second item has cooked for 100 ticks just as the 300-tick fuel runs out,
        // so the next ticks show progress falling.
        assertEquals(100, iron.getDataAccess().m_6413_(2));
        ticks(1);
        assertFalse(lit(iron));
        assertEquals(98, iron.getDataAccess().m_6413_(2));
        ticks(1);
        assertEquals(96, iron.getDataAccess().m_6413_(2));

        // Save and load keep the slots and times.
        var copy = new GlassblowingFurnaceBlockEntity(iron.m_58899_(), iron.m_58900_());
        // Fills a fresh block entity at the same position and state from the first one's tag, as a
        // save and reload would.
        copy.m_142466_(iron.m_5995_());
        for (int i = 0; i < 4; i++) assertTrue(ItemStack.m_150942_(iron.m_8020_(i), copy.m_8020_(i)) && iron.m_8020_(i).m_41613_() == copy.m_8020_(i).m_41613_());
        // Container data indices 0, 2 and 3 must survive the round trip; index 2 is the cook
        // progress read above.
        for (int i : new int[]{0, 2, 3}) assertEquals(iron.getDataAccess().m_6413_(i), copy.getDataAccess().m_6413_(i));

        // No fuel burns with no input, an input that cooks to nothing, or a full output.
        GlassblowingFurnaceBlockEntity idle = furnace(14, Items.AIR, 0, Items.f_42413_);
        GlassblowingFurnaceBlockEntity uncookable = furnace(16, Items.f_42416_, 1, Items.f_42413_);
        GlassblowingFurnaceBlockEntity full = furnace(18, Items.f_41830_, 1, Items.f_42413_);
        // With the output slot filled to 64 there is no room for another result, so this furnace
        // must not start burning.
        full.m_6836_(3, new ItemStack(Items.f_41904_, 64));
        ticks(5);
        for (GlassblowingFurnaceBlockEntity be : new GlassblowingFurnaceBlockEntity[]{idle, uncookable, full}) {
            assertEquals(1, be.m_8020_(1).m_41613_());
            assertFalse(lit(be));
        }
    }

    @Test
    void shiftClickRoutingAndTintingGhost() {
        BlockPos pos = new BlockPos(4, 64, 0);
        GlassblowingFurnaceBlockEntity be = furnace(pos);
        game.use(pos);
        // Fuel, dye and anything else go to their slots; with the input full, hotbar and main inventory swap.
        hold(0, Items.f_42413_, 5);
        hold(1, Items.RED_DYE, 3);
        hold(2, Items.f_41830_, 64);
        hold(3, Items.f_151050_, 1);
        for (int hotbar = 0; hotbar < 4; hotbar++) game.clickSlot(31 + hotbar, 0, ClickType.QUICK_MOVE);
        assertSame(Items.f_42413_, be.m_8020_(1).m_41720_());
        assertSame(Items.RED_DYE, be.m_8020_(2).m_41720_());
        assertEquals(64, be.m_8020_(0).m_41613_());
        Inventory inv = game.serverPlayer.getInventory();
        assertSame(Items.f_151050_, inv.m_8020_(9).m_41720_());
        // Menu slot 4 is inventory slot 9; quick-moving from the main inventory sends the item
        // back to hotbar slot 0.
        game.clickSlot(4, 0, ClickType.QUICK_MOVE);
        assertSame(Items.f_151050_, inv.m_8020_(0).m_41720_());
        // Furnace slots go back to the player, hotbar end first.
        game.clickSlot(1, 0, ClickType.QUICK_MOVE);
        assertTrue(be.m_8020_(1).m_41619_());
        assertSame(Items.f_42413_, inv.m_8020_(8).m_41720_());

        // The book's ghost for a tinting recipe: base in slot 0, dye in slot 2, result in the output slot.
        GlassblowingFurnaceScreen screen = (GlassblowingFurnaceScreen) game.minecraft.f_91080_;
        // The recipe is looked up by its id in the dradenix namespace, and orElseThrow fails the
        // test if it was not loaded.
        var recipe = (GlassTintingRecipe) game.recipes.byKey(new ResourceLocation("dradenix", "red_stained_glass_from_tinting")).orElseThrow();
        // Places the recipe's ghost over the menu's slot list, as the recipe book does when a
        // recipe is picked.
        screen.m_5564_().m_7173_(recipe, screen.m_6262_().f_38839_);
        GhostRecipe ghost = screen.m_5564_().f_100269_;
        // There are exactly three ghost entries, in the order result, base, dye. Each is matched
        // against slots 3, 0 and 2 by position and by its ingredient accepting the expected item.
        assertEquals(3, ghost.size());
        Item[] expected = {Items.RED_STAINED_GLASS, Items.f_41904_, Items.RED_DYE};
        int[] slots = {3, 0, 2};
        for (int i = 0; i < 3; i++) {
            Slot slot = screen.m_6262_().m_38853_(slots[i]);
            assertEquals(slot.f_40220_, ghost.get(i).x());
            assertEquals(slot.f_40221_, ghost.get(i).y());
            assertTrue(ghost.get(i).ingredient().test(new ItemStack(expected[i])));
        }
    }
}
