package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;
import com.dradenix.mod.block.entity.ArchiveEntry;
import com.dradenix.mod.client.ArchiveScreen;
import com.dradenix.mod.registry.ModBlocks;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

/** Job 8: the typing guards type a focused archive field's keys once and bring the screen back after a swap. */
class TypingGuardTest {
    private static Game game;
    private static Minecraft mc;

    @BeforeAll
    static void load() {
        game = Game.start();
        mc = game.minecraft;
    }

    /** Closes what a test left open, then opens the archive screen on a new desk at x and focuses its new-category box. */
    private static ArchiveScreen open(int x) {
        if (mc.f_91080_ != null) mc.f_91080_.m_7379_();
        game.tickClient();
        BlockPos pos = new BlockPos(x, 64, 1);
        game.place(pos, ModBlocks.ARCHIVE_DESK.get());
        game.use(pos);
        ArchiveScreen screen = assertInstanceOf(ArchiveScreen.class, mc.f_91080_);
        game.tick(1);
        mc.click(80, 262);
        return screen;
    }

    private static void type(String letters) {
        for (char c : letters.toCharArray()) key(GLFW.GLFW_KEY_A + c - 'a');
    }

    private static void key(int key) {
        mc.pressKey(key, 0, 0);
    }

    private static EditBox focusedBox() {
        return assertInstanceOf(EditBox.class, mc.f_91080_.m_7222_());
    }

    /** Another screen replaces the archive screen; after the next client tick it is back. */
    private static void swapAndTick(ArchiveScreen screen) {
        mc.m_91152_(new Screen(Component.m_237113_("other")) {});
        game.tickClient();
        assertSame(screen, mc.f_91080_);
    }

    private static Map<String, List<ArchiveEntry>> archive(int x) {
        return ((ArchiveBlockEntity) game.server.m_7702_(new BlockPos(x, 64, 1))).getCategories();
    }

    @Test
    void keysTypeOnceAndSwappedScreenComesBackUntilClosed() {
        ArchiveScreen screen = open(1);
        key(GLFW.GLFW_KEY_A);
        mc.pressKey(GLFW.GLFW_KEY_A, 0, GLFW.GLFW_MOD_SHIFT);
        assertEquals("aA", focusedBox().m_94155_());

        // Swapped in the same tick as the typing: the screen returns with the box and its text.
        swapAndTick(screen);
        assertEquals("aA", focusedBox().m_94155_());
        // Enter proves the focused box is the new-category box.
        key(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("aA"), List.copyOf(archive(1).keySet()));

        // Closed with Esc while the guard holds the focused box: nothing comes back.
        game.tickClient();
        key(GLFW.GLFW_KEY_ESCAPE);
        game.tickClient();
        assertNull(mc.f_91080_);
    }

    @Test
    void releaseNamelessKeyAndUnfocusedFieldChangeNothing() {
        open(2);
        key(GLFW.GLFW_KEY_A);
        mc.releaseKey(GLFW.GLFW_KEY_A, 0, 0);
        key(GLFW.GLFW_KEY_F1);
        // Nothing was typed nor left pending to swallow the next character.
        mc.typeChar('b');
        assertEquals("ab", focusedBox().m_94155_());
        // A Control shortcut types nothing; Shift on a digit types the keyboard's symbol.
        mc.pressKey(GLFW.GLFW_KEY_A, 0, GLFW.GLFW_MOD_CONTROL);
        mc.pressKey(GLFW.GLFW_KEY_1, 0, GLFW.GLFW_MOD_SHIFT);
        assertEquals("ab!", focusedBox().m_94155_());

        // With no field focused a key press leaves nothing to restore: the other screen stays.
        mc.click(5, 5);
        game.tickClient();
        key(GLFW.GLFW_KEY_A);
        Screen other = new Screen(Component.m_237113_("other")) {};
        mc.m_91152_(other);
        game.tickClient();
        assertSame(other, mc.f_91080_);
    }

    @Test
    void deathOrDisconnectWhileTypingReopensNothing() {
        open(4);
        type("a");
        Screen death = new DeathScreen(null, false);
        mc.m_91152_(death);
        game.tickClient();
        assertSame(death, mc.f_91080_);

        // Disconnected: the client has no level any more.
        open(5);
        type("a");
        ClientLevel level = mc.f_91073_;
        mc.f_91073_ = null;
        Screen disconnected = new Screen(Component.m_237113_("disconnected")) {};
        mc.m_91152_(disconnected);
        game.tickClient();
        mc.f_91073_ = level;
        assertSame(disconnected, mc.f_91080_);
    }

    @Test
    void renameOverlayAndEntryFormFieldAreRestored() {
        ArchiveScreen screen = open(3);
        type("c");
        key(GLFW.GLFW_KEY_ENTER);
        game.tick(1);

        // Rename overlay of category c (its "e", then the box): after the swap Enter saves the kept text.
        mc.click(205, 95);
        mc.click(160, 155);
        type("x");
        swapAndTick(screen);
        key(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("cx"), List.copyOf(archive(3).keySet()));
        game.tick(1);

        // Select cx, "+ New Entry", focus the note field; after the swap the title is typed and saved.
        mc.click(100, 95);
        mc.click(300, 265);
        mc.click(110, 125);
        type("n");
        swapAndTick(screen);
        assertEquals("n", focusedBox().m_94155_());
        mc.click(110, 60);
        type("t");
        key(GLFW.GLFW_KEY_ENTER);
        List<ArchiveEntry> entries = archive(3).get("cx");
        assertEquals(1, entries.size());
        assertEquals("t", entries.get(0).title());
        assertEquals("n", entries.get(0).note());
    }
}
