/*
 * Drives the archive desk end to end through one Game started once for the class. The first test
 * places a desk, opens it by use, and builds categories and entries by clicking and typing in the
 * screen. It then renames and deletes, exports to the clipboard, and imports into a second desk.
 * The second test calls the block entity directly and sends packets, to check the server's limits
 * and refusals. The helpers find widgets by label and side, click them through the game's input,
 * and tick once before comparing the server and client copies by their exported text. All desks
 * sit at distinct positions because both tests share the world.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;
import com.dradenix.mod.block.entity.ArchiveEntry;
import com.dradenix.mod.client.ArchiveScreen;
import com.dradenix.mod.menu.ArchiveMenu;
import com.dradenix.mod.network.ArchiveActionPacket;
import com.dradenix.mod.network.ArchiveImportPacket;
import com.dradenix.mod.network.ModNetwork;
import com.dradenix.mod.registry.ModBlocks;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.InteractionResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

/** Job 7: the archive desk, from a player's use through its screen, the packets and the server, and back. */
class ArchiveDeskTest {
    static Game game;

    @BeforeAll
    static void start() { game = Game.start(); }

    static ArchiveBlockEntity onServer(BlockPos pos) { return (ArchiveBlockEntity) game.server.m_7702_(pos); }
    static ArchiveBlockEntity onClient(BlockPos pos) { return (ArchiveBlockEntity) game.client.m_7702_(pos); }
    /**
     * Casts whatever screen is open, so callers must have the desk's screen showing.
     */
    static ArchiveScreen screen() { return (ArchiveScreen) game.minecraft.f_91080_; }

    /** The n-th visible widget labelled so, left of the divider (the categories) or right of it. */
    static AbstractWidget widget(String label, boolean right, int n) {
        // The divider sits at x 240: a widget starting at 240 or further right counts as the right
        // side. Only visible widgets whose label matches exactly are kept, and n skips earlier
        // matches in children() order. For example, click("e", true, 0) takes the first right-side
        // widget labelled e.
        return screen().children().stream().map(AbstractWidget.class::cast)
                .filter(w -> w.f_93624_ && w.getMessage().getString().equals(label) && (w.m_252754_() >= 240) == right)
                .skip(n).findFirst().orElseThrow(() -> new AssertionError("no widget " + label));
    }

    static void click(String label, boolean right, int n) {
        AbstractWidget w = widget(label, right, n);
        // A disabled widget fails the test at this step, instead of the click silently doing
        // nothing.
        assertTrue(w.f_93623_, label + " is active");
        // Clicks 2 pixels inside the widget's top-left corner, in screen coordinates.
        game.minecraft.click(w.m_252754_() + 2, w.m_252907_() + 2);
    }

    static void click(String label) { click(label, false, 0); }
    static void clickRight(String label) { click(label, true, 0); }
    /**
     * Sends one character at a time, the way typed input arrives.
     */
    static void type(String text) { text.chars().forEach(c -> game.minecraft.typeChar((char) c)); }
    static void key(int key) { game.minecraft.pressKey(key, 0, 0); }
    /**
     * Clears a field by count: 7 presses empty "#FFFFFF" or "Travels", and 10 empty "Lighthouse".
     */
    static void backspace(int n) { for (int i = 0; i < n; i++) key(GLFW.GLFW_KEY_BACKSPACE); }

    /** A tick goes by; the server's archive and the client's copy agree. */
    static void agree(BlockPos pos) {
        // One tick has to carry the changes across. assertNotSame makes sure two separate objects
        // are compared, not one instance read twice.
        game.tick(1);
        assertNotSame(onServer(pos), onClient(pos));
        assertEquals(onServer(pos).exportToString(), onClient(pos).exportToString());
    }

    @Test
    void aPlayerKeepsAnArchive() throws Exception {
        game.movePlayer(0.5, 64, 0.5);
        BlockPos desk = new BlockPos(2, 64, 0);
        game.place(desk, ModBlocks.ARCHIVE_DESK.get());
        assertEquals(ModBlocks.ARCHIVE_DESK.get(), game.client.m_8055_(desk).m_60734_());
        // game.use yields one result per side, and the block derives each from its side's client
        // flag.
        assertEquals(List.of(InteractionResult.SUCCESS, InteractionResult.CONSUME), List.of(game.use(desk)));
        // The server menu and the client screen each hold their own side's block entity, found
        // through the position sent when the screen opened.
        assertSame(onServer(desk), ((ArchiveMenu) game.serverPlayer.containerMenu).getBlockEntity());
        assertSame(onClient(desk), screen().m_6262_().getBlockEntity());
        assertSame(game.player.containerMenu, screen().m_6262_());
        assertEquals("Archive Desk", screen().getTitle().getString());

        // A category can be confirmed either with the + button or with Enter. After each one,
        // agree checks that the client mirrors the server.
        click("new category");
        type("Travels");
        click("+");
        agree(desk);
        click("new category");
        type("Recipes");
        key(GLFW.GLFW_KEY_ENTER);
        agree(desk);
        // Categories keep insertion order: Travels first, then Recipes.
        assertEquals(List.of("Travels", "Recipes"), new ArrayList<>(onServer(desk).getCategories().keySet()));
        // + New Entry stays disabled until a category is selected.
        assertFalse(widget("+ New Entry", true, 0).f_93623_, "no category selected yet");

        click("Travels");
        assertFalse(widget("Travels", false, 0).f_93623_, "the selection shows as a disabled row");
        clickRight("+ New Entry");
        click("title");
        type("Lighthouse");
        click("date", false, 0);
        type("1203-05-14");
        click("note", false, 0);
        type("Keeper owes 3 emeralds");
        clickRight("hex");
        // The colour field starts at #FFFFFF, and seven backspaces empty it before the new value
        // is typed.
        assertEquals("#FFFFFF", ((EditBox) widget("hex", true, 0)).m_94155_(), "a new form starts white");
        backspace(7);
        type("#3366CC");
        click("Save");
        agree(desk);
        // The hex text #3366CC is stored as the int 0x3366CC, with no alpha byte.
        assertEquals(List.of(new ArchiveEntry("Lighthouse", "1203-05-14", "Keeper owes 3 emeralds", 0x3366CC)),
                onServer(desk).getCategories().get("Travels"));

        // A second entry: the colour from the hue bar and the SV square (the form at 90,24; the square at 104,156).
        clickRight("+ New Entry");
        click("title");
        type("Old mill");
        click("date", false, 0);
        type("1203-06-02");
        // The first click lands at x 147, y 252 and the second at x 233, y 156. Together they must
        // produce a colour with a green byte of 0xFF and red and blue bytes under 0x30, as checked
        // below.
        game.minecraft.click(104 + 43, 156 + 80 + 10 + 6);
        game.minecraft.click(104 + 129, 156);
        click("title");
        // Enter in the title field saves the form just as Save does, and adds the entry at index
        // 1.
        key(GLFW.GLFW_KEY_ENTER);
        agree(desk);
        int green = onServer(desk).getCategories().get("Travels").get(1).color();
        // The shifts read the int as 0xRRGGBB: bits 8-15 are green, 16-23 red and 0-7 blue. For
        // example, 0x10FF08 passes.
        assertTrue((green >> 8 & 0xFF) == 0xFF && (green >> 16 & 0xFF) < 0x30 && (green & 0xFF) < 0x30, Integer.toHexString(green));

        // The first e on the left belongs to the Travels row, and seven backspaces after rename
        // clear its name.
        click("e", false, 0);
        click("rename", false, 0);
        backspace(7);
        type("Voyages");
        click("Save");
        agree(desk);
        // Renaming keeps the category's place, so Voyages stays ahead of Recipes.
        assertEquals(List.of("Voyages", "Recipes"), new ArrayList<>(onServer(desk).getCategories().keySet()));
        assertFalse(widget("Voyages", false, 0).f_93623_, "the selection follows the rename");

        // The first e on the right belongs to the first entry, Lighthouse. Ten backspaces clear
        // its title before Beacon is typed and confirmed with Enter.
        click("e", true, 0);
        click("rename", false, 0);
        backspace(10);
        type("Beacon");
        key(GLFW.GLFW_KEY_ENTER);
        agree(desk);
        assertEquals("Beacon", onServer(desk).getCategories().get("Voyages").get(0).title());

        // Writes the current screen as a PNG under target. Nothing asserts on it.
        game.saveScreen(Path.of("target", "archive-screen.png"));

        // The second x on the right removes the second entry, Old mill, leaving only Beacon.
        click("x", true, 1);
        agree(desk);
        assertEquals(List.of(new ArchiveEntry("Beacon", "1203-05-14", "Keeper owes 3 emeralds", 0x3366CC)),
                onServer(desk).getCategories().get("Voyages"));

        click("Export", true, 0);
        // Export puts exactly the server's exportToString text on the clipboard, an SNBT compound
        // starting with a Categories list.
        String snbt = game.minecraft.f_91068_.m_90876_();
        assertEquals(onServer(desk).exportToString(), snbt);
        assertTrue(snbt.startsWith("{Categories:[{"), snbt);
        // The chat message counts the categories: Voyages and Recipes make 2.
        assertEquals("Archive exported to clipboard (2 categories).", last());

        // Escape closes the screen, and after one tick neither player has an open menu.
        key(GLFW.GLFW_KEY_ESCAPE);
        game.tick(1);
        assertNull(game.minecraft.f_91080_);
        assertNull(game.serverPlayer.containerMenu);
        assertNull(game.player.containerMenu);

        // A fresh desk imports the same clipboard text and must export it back unchanged.
        BlockPos second = new BlockPos(-2, 64, 0);
        game.place(second, ModBlocks.ARCHIVE_DESK.get());
        game.use(second);
        click("Import", true, 0);
        agree(second);
        assertEquals(snbt, onServer(second).exportToString());
        assertEquals("Archive imported from clipboard.", last());
        key(GLFW.GLFW_KEY_ESCAPE);
    }

    /**
     * Reads the client player's newest chat message, so at least one message must have arrived.
     */
    static String last() {
        var messages = game.player.getMessages();
        return messages.get(messages.size() - 1).getString();
    }

    /**
     * Builds a string of n letters "n", used to sit exactly on or just past a length limit.
     */
    static String s(int n) { return "n".repeat(n); }

    @Test
    void theServerKeepsTheRules() {
        game.movePlayer(0.5, 64, 0.5);
        BlockPos pos = new BlockPos(0, 64, 3);
        game.place(pos, ModBlocks.ARCHIVE_DESK.get());
        ArchiveBlockEntity be = onServer(pos);

        // Blank and overlong names and titles.
        assertFalse(be.addCategory("   "));
        // Names are trimmed before the 32-character limit is checked: 33 characters fail, while 32
        // with spaces around them pass.
        assertFalse(be.addCategory(s(33)));
        assertTrue(be.addCategory("  " + s(32) + " "));
        assertTrue(be.addCategory("Maps"));
        // Titles must be non-blank and at most 48 characters, and an unknown category refuses the
        // entry.
        assertFalse(be.addEntry("Maps", "  ", "", "", 0));
        assertFalse(be.addEntry("Maps", s(49), "", "", 0));
        assertFalse(be.addEntry("Nowhere", "t", "", "", 0));
        // Duplicate and full categories.
        assertFalse(be.addCategory(" Maps "));
        // The 32-character name and Maps make 2, so c2 to c63 bring the count to 64 and the next
        // one is refused.
        for (int i = 2; i < 64; i++) assertTrue(be.addCategory("c" + i));
        assertFalse(be.addCategory("one too many"));
        // Removes the 62 extra categories, so later exports list only the first two and whatever
        // is added after.
        for (int i = 2; i < 64; i++) be.removeCategory("c" + i);
        // Date and note cut to length after trimming.
        assertTrue(be.addEntry("Maps", " North ", "  " + "d".repeat(40), "n".repeat(200) + " ", 0x123456));
        ArchiveEntry north = be.getCategories().get("Maps").get(0);
        // A too-long title is refused, but a too-long date or note is cut instead: 40 d become 32,
        // and 200 n become 128.
        assertEquals(new ArchiveEntry("North", "d".repeat(32), "n".repeat(128), 0x123456), north);
        // Rename refusals.
        assertFalse(be.renameCategory("Maps", "Maps"));
        assertFalse(be.renameCategory("Maps", s(32)));
        assertFalse(be.renameCategory("Gone", "New"));
        assertFalse(be.renameCategory("Maps", " "));
        assertFalse(be.renameCategory("Maps", s(33) + "x"));
        assertFalse(be.renameEntry("Maps", 0, "  "));
        assertFalse(be.renameEntry("Maps", 0, s(49)));
        // Out-of-range indexes.
        String before = be.exportToString();
        // Maps holds one entry, so index 1 is past the end. None of these calls may change the
        // export text.
        assertFalse(be.renameEntry("Maps", 1, "x"));
        be.removeEntryAt("Maps", 1);
        be.removeEntryAt("Gone", 0);
        assertEquals(before, be.exportToString());

        // An import over a limit or unparsable leaves the archive untouched.
        StringBuilder many = new StringBuilder("{Categories:[");
        // Builds 65 categories, k0 to k64, one more than the limit of 64.
        for (int i = 0; i < 65; i++) many.append(i == 0 ? "" : ",").append("{Name:\"k").append(i).append("\",Entries:[]}");
        for (String bad : List.of(many + "]}", "{Categories:[{Name:\"" + s(33) + "\",Entries:[]}]}",
                "{Categories:[{Name:\"a\",Entries:[{Title:\"" + s(49) + "\"}]}]}", "{Categories:[{Name:\"a\"")) {
            // Each bad import returns false and leaves the archive unchanged, including the text
            // cut off in the middle of a compound.
            assertFalse(be.importFromString(bad), bad.substring(0, Math.min(48, bad.length())));
            assertEquals(before, be.exportToString());
        }
        // Puts text on the clipboard that does not parse, so the screen's Import reports it in
        // chat.
        game.minecraft.f_91068_.m_90911_("{broken");
        game.use(pos);
        click("Import", true, 0);
        assertEquals("Clipboard does not contain valid archive data.", last());
        key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(before, be.exportToString());

        // A packet from beyond 8 blocks or for an unloaded position does nothing; within 8 it works.
        game.movePlayer(0.5, 64.5, 3.5 + 8.1);
        ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(pos, ArchiveActionPacket.Action.ADD_CATEGORY, "Far", "", 0));
        ModNetwork.CHANNEL.sendToServer(new ArchiveImportPacket(pos, "{Categories:[]}"));
        assertEquals(before, be.exportToString());
        game.movePlayer(0.5, 64.5, 3.5 + 7.9);
        ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(pos, ArchiveActionPacket.Action.ADD_CATEGORY, "Near", "", 0));
        assertTrue(be.getCategories().containsKey("Near"));
        BlockPos unloaded = new BlockPos(40, 64, 40);
        game.place(unloaded, ModBlocks.ARCHIVE_DESK.get());
        game.movePlayer(40.5, 64, 40.5);
        // The player stands at the desk when its chunk unloads, so the distance check passes and
        // only the unloaded position can refuse the packet.
        game.server.unloadChunkAt(unloaded);
        ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(unloaded, ArchiveActionPacket.Action.ADD_CATEGORY, "Lost", "", 0));
        assertTrue(onServer(unloaded).getCategories().isEmpty());
        game.movePlayer(0.5, 64, 0.5);

        // Save and load (also through SNBT text) keep categories, order and colours.
        be.addEntry("Near", "Second", "", "", 0xFF00AA);
        // Round-trips through SNBT text, so the saved tag must survive toString and TagParser.
        CompoundTag saved = TagParser.m_129359_(be.saveWithoutMetadata().toString());
        ArchiveBlockEntity loaded = new ArchiveBlockEntity(pos, be.m_58900_());
        loaded.m_142466_(saved);
        // Comparing the entry lists checks names, category order and every field of every entry in
        // one assertion.
        assertEquals(List.copyOf(be.getCategories().entrySet()), List.copyOf(loaded.getCategories().entrySet()));
        assertEquals(List.of(s(32), "Maps", "Near"), List.copyOf(loaded.getCategories().keySet()));
        assertEquals(0xFF00AA, loaded.getCategories().get("Near").get(0).color());
        agree(pos);
        // The changes must also mark the desk's position as needing a save.
        assertTrue(game.server.isUnsaved(pos));
    }
}
