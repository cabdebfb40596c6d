/*
 * Places a salvage table with villagers around it, opens its screen and drives it by clicking
 * slots and candidate rows. It then checks the server block entity's slots, the villagers' offer
 * uses and the listed candidate names. Before each test, freshTable closes any screen, replaces
 * the table, removes non-player entities and clears the inventory, so nothing carries over. A tick
 * after emeralds reach input A the table scans: with two matches it lists them and waits for a row
 * click, and with one it trades at once. Candidates reach the client in the update tag and are
 * cleared when the screen closes.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradenix.mod.block.entity.ScavengerBlockEntity;
import com.dradenix.mod.client.ScavengerScreen;
import com.dradenix.mod.network.ModNetwork;
import com.dradenix.mod.network.ScavengerSelectTradePacket;
import com.dradenix.mod.registry.ModBlocks;
import com.dradenix.mod.registry.ModProfessions;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 10: the salvage table trades its inputs with villagers in range. */
class SalvageTableTest {
    /**
     * Every test uses this one position; freshTable breaks and re-places the table here.
     */
    static final BlockPos TABLE = new BlockPos(0, 64, 2);
    static Game game;
    /**
     * Set by the latest open call; JUnit makes a new test instance per method, so it starts unset
     * each test.
     */
    ScavengerScreen screen;

    @BeforeAll
    static void load() { game = Game.start(); }

    @BeforeEach
    void freshTable() {
        if (game.minecraft.f_91080_ != null) game.minecraft.f_91080_.m_7379_();
        game.breakBlock(TABLE);
        // Copies the entity list first so removal doesn't alter the collection being streamed;
        // players are kept.
        List.copyOf(game.server.getEntities()).stream().filter(e -> !(e instanceof Player)).forEach(game.server::removeEntity);
        // Clears the inventory so stacks from an earlier test reach neither the slots nor the
        // item-drop check.
        game.serverPlayer.getInventory().m_6211_();
        game.place(TABLE, ModBlocks.SALVAGE_TABLE.get());
    }

    /** Opens the table with the stacks in the inventory from its first main slot (menu slot 4) on. */
    void open(ItemStack... stacks) {
        // Stacks go into the server player's inventory before the use, so the menu opens with them
        // already in place.
        for (int i = 0; i < stacks.length; i++) game.serverPlayer.getInventory().m_6836_(9 + i, stacks[i]);
        game.use(TABLE);
        screen = (ScavengerScreen) game.minecraft.f_91080_;
    }

    void clickSlot(int index) {
        Slot slot = screen.m_6262_().f_38839_.get(index);
        // Clicks inside the slot: its corner in menu coordinates, shifted by the screen origin,
        // plus 8.
        game.minecraft.click(screen.getLeftPos() + slot.f_40220_ + 8, screen.getTopPos() + slot.f_40221_ + 8);
    }

    /**
     * Candidate rows start 67 pixels below the screen top and are 20 pixels apart; x 20 falls
     * inside a row.
     */
    void clickRow(int row) { game.minecraft.click(screen.getLeftPos() + 20, screen.getTopPos() + 67 + row * 20); }

    static ScavengerBlockEntity serverTable() { return (ScavengerBlockEntity) game.server.m_7702_(TABLE); }

    /**
     * Reads names from the client screen's copy of the block entity, so it shows what reached the
     * client.
     */
    List<String> listed() { return screen.m_6262_().getBlockEntity().getCandidates().stream().map(c -> c.villagerName).toList(); }

    static MerchantOffer emeraldOffer(Villager villager) {
        // Returns the first offer whose m_45358_ stack is the item loaded into input A;
        // orElseThrow fails the test if a villager has none.
        return villager.m_6616_().stream().filter(o -> o.m_45358_().m_150930_(Items.f_42616_)).findFirst().orElseThrow();
    }

    static Villager spawn(Supplier<VillagerProfession> profession, int dx, int dy) {
        // Spawns a level 1 villager of the profession, offset dx along x and dy along y from the
        // table.
        return game.spawnVillager(profession.get(), 1, TABLE.offset(dx, dy, 0));
    }

    /**
     * Compares via ItemStack.toString, which gives the count followed by the item id.
     */
    static void assertStack(Item item, int count, ItemStack stack) { assertEquals(count + " " + item, stack.toString()); }

    /** Opens the table with 5 emeralds and puts them in input A by hand; a tick later the scan has run. */
    void openWithEmeraldsInInputA() {
        // Clicking menu slot 4 picks the stack up on the cursor and clicking input A puts it down,
        // as a player would.
        open(new ItemStack(Items.f_42616_, 5));
        clickSlot(4);
        clickSlot(ScavengerBlockEntity.SLOT_INPUT_A);
        game.tick(1);
    }

    @Test
    void twoMatchesAreListedAndChosenOneMatchTradesAlone() {
        Villager glassworker = spawn(ModProfessions.GLASSWORKER, 3, 0);
        Villager miner = spawn(ModProfessions.ORE_MINER, -3, 0);
        openWithEmeraldsInInputA();
        // Two matches are listed in this order, and nothing is traded while the table waits for a
        // choice.
        assertEquals(List.of("Glassworker", "Ore Miner"), listed());

        // Set up again, as a resize does: the rows are back a tick later, the list unchanged.
        screen.init(game.minecraft, screen.f_96543_ + 40, screen.f_96544_);
        // One tick after the re-init the rows are back; row 1 is the second candidate, the Ore
        // Miner.
        game.tick(1);
        clickRow(1);
        ScavengerBlockEntity table = serverTable();
        // One trade: the 5 emeralds become 4 and output 1 receives 4 items, and only the chosen
        // villager's offer counts a use.
        assertStack(Items.f_42000_, 4, table.m_8020_(ScavengerBlockEntity.SLOT_OUTPUT_1));
        assertStack(Items.f_42616_, 4, table.m_8020_(ScavengerBlockEntity.SLOT_INPUT_A));
        assertEquals(1, emeraldOffer(miner).getUses());
        assertEquals(0, emeraldOffer(glassworker).getUses());

        // Only the glassworker left: the next scan trades on its own, into the free output 2.
        game.server.removeEntity(miner);
        // Output 1 is occupied, so this trade goes to output 2, input A drops from 4 to 3, and the
        // list is empty because nothing waits for a choice.
        game.tick(1);
        assertStack(Items.f_42027_, 3, table.m_8020_(ScavengerBlockEntity.SLOT_OUTPUT_2));
        assertStack(Items.f_42616_, 3, table.m_8020_(ScavengerBlockEntity.SLOT_INPUT_A));
        assertEquals(1, emeraldOffer(glassworker).getUses());
        assertTrue(listed().isEmpty());
    }

    @Test
    void onlyInStockOffersInRangeAreListedAndTheListScrolls() throws Exception {
        Villager glassworker = spawn(ModProfessions.GLASSWORKER, 3, 0);
        MerchantOffer soldOut = new MerchantOffer(new ItemStack(Items.f_42616_), new ItemStack(Items.f_42000_), 1, 1, 0.05f);
        soldOut.m_45374_();
        glassworker.m_6616_().add(soldOut);
        spawn(ModProfessions.ORE_MINER, -3, 0);
        spawn(ModProfessions.PIGLIN_TRADER, 0, 3);
        spawn(ModProfessions.SCAVENGER, 250, -300);
        spawn(ModProfessions.PLUMBER, 300, 0);
        spawn(ModProfessions.MYCOLOGIST, 0, -400);
        openWithEmeraldsInInputA();
        // Of the six villagers spawned, only these four are listed, in this exact order.
        assertEquals(List.of("Glassworker", "Ore Miner", "Piglin Trader", "Scavenger"), listed());
        game.saveScreen(Path.of("target", "salvage-screen.png"));

        // Scrolled down one row, the first row is the second candidate.
        Button down = (Button) screen.children().stream()
                .filter(w -> w instanceof Button b && b.getMessage().getString().equals("v")).findFirst().orElseThrow();
        // Clicks just inside the down button's top-left corner.
        game.minecraft.click(down.m_252754_() + 5, down.m_252907_() + 5);
        clickRow(0);
        assertStack(Items.f_42000_, 4, serverTable().m_8020_(ScavengerBlockEntity.SLOT_OUTPUT_1));
    }

    @Test
    void staleIndexAndFullOutputChangeNothingAndClosingClears() {
        Villager glassworker = spawn(ModProfessions.GLASSWORKER, 3, 0);
        Villager miner = spawn(ModProfessions.ORE_MINER, -3, 0);
        openWithEmeraldsInInputA();
        ScavengerBlockEntity table = serverTable();
        // Candidates travel in the update tag only, never in the saved one.
        assertEquals(2, table.m_5995_().m_128437_("Candidates", 10).size());
        // The saved tag has no Candidates key, so a reloaded table starts with no list.
        assertFalse(table.saveWithoutMetadata().m_128441_("Candidates"));

        // Index 2 is past the two candidates, so this request must change nothing.
        ModNetwork.CHANNEL.sendToServer(new ScavengerSelectTradePacket(TABLE, 2));
        table.m_6836_(ScavengerBlockEntity.SLOT_OUTPUT_1, new ItemStack(Items.f_42616_, 64));
        table.m_6836_(ScavengerBlockEntity.SLOT_OUTPUT_2, new ItemStack(Items.f_42616_, 64));
        // With both outputs full, picking row 0 trades nothing, and the list, input A and offer
        // uses all stay as they were.
        clickRow(0);
        assertEquals(List.of("Glassworker", "Ore Miner"), listed());
        assertEquals(2, table.getCandidates().size());
        assertStack(Items.f_42616_, 5, table.m_8020_(ScavengerBlockEntity.SLOT_INPUT_A));
        assertEquals(0, emeraldOffer(glassworker).getUses() + emeraldOffer(miner).getUses());

        // Closing clears the candidates on both the server table and the client copy.
        screen.m_7379_();
        assertTrue(table.getCandidates().isEmpty());
        assertTrue(listed().isEmpty());
    }

    @Test
    void shiftClickFillsOnlyInputsAndBreakingDropsAll() {
        ScavengerBlockEntity table = serverTable();
        // The outputs are filled before opening, to show that shift-clicks never place items
        // there.
        table.m_6836_(ScavengerBlockEntity.SLOT_OUTPUT_1, new ItemStack(Items.f_42000_, 4));
        table.m_6836_(ScavengerBlockEntity.SLOT_OUTPUT_2, new ItemStack(Items.f_42027_, 3));
        game.serverPlayer.getInventory().m_6836_(0, new ItemStack(Items.f_42027_, 7));
        open(new ItemStack(Items.f_42000_, 10));
        AbstractContainerScreen.shiftDown = true;
        // Menu slot 4 is inventory slot 9 and menu slot 31 is hotbar slot 0; the first stack goes
        // to input A, the second to input B.
        clickSlot(4);
        clickSlot(31);
        AbstractContainerScreen.shiftDown = false;
        assertStack(Items.f_42000_, 10, table.m_8020_(ScavengerBlockEntity.SLOT_INPUT_A));
        assertStack(Items.f_42027_, 7, table.m_8020_(ScavengerBlockEntity.SLOT_INPUT_B));
        assertStack(Items.f_42000_, 4, table.m_8020_(ScavengerBlockEntity.SLOT_OUTPUT_1));
        assertStack(Items.f_42027_, 3, table.m_8020_(ScavengerBlockEntity.SLOT_OUTPUT_2));

        game.breakBlock(TABLE);
        // The four stacks drop in slot order (input A, input B, output 1, output 2), each at full
        // count.
        assertEquals("[10 minecraft:torch, 7 minecraft:glass_pane, 4 minecraft:torch, 3 minecraft:glass_pane]",
                game.server.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList().toString());
    }
}
