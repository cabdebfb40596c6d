/*
 * Keeps an ArchiveScreen open while one of its text fields has focus, by checking the current
 * screen at the end of each client tick. While such a screen is current with a focused field, it
 * and a focus snapshot are recorded; when a later tick finds another screen, the recorded one is
 * reopened and its focus restored, unless the close was marked legitimate, a DeathScreen shows, or
 * f_91073_ is null. noteSnapshot records the same pair between ticks.
 */
package com.dradenix.mod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TextFocusGuard {
    /**
     * Both fields are always set and cleared together.
     */
    private static ArchiveScreen lastFocusedScreen = null;
    private static ArchiveScreen.FocusSnapshot lastSnapshot = null;

    public static void noteSnapshot(ArchiveScreen screen, ArchiveScreen.FocusSnapshot snapshot) {
        lastFocusedScreen = screen;
        lastSnapshot = snapshot;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase passes, so each tick is checked once.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        Screen currentScreen = mc.f_91080_;

        if (currentScreen instanceof ArchiveScreen archiveScreen && archiveScreen.hasFocusedTextField()) {
            lastFocusedScreen = archiveScreen;
            lastSnapshot = lastFocusedScreen.captureFocus();
            return;
        }

        if (lastFocusedScreen != null && currentScreen != lastFocusedScreen) {
            // A close that the screen marks as intended, the death screen, or a disconnect that
            // left no world clears the state without reopening anything.
            if ((currentScreen == null && lastFocusedScreen.wasClosedLegitimately())
                    || currentScreen instanceof DeathScreen || mc.f_91073_ == null) {
                lastFocusedScreen = null;
                lastSnapshot = null;
                return;
            }

            // The screen was replaced while typing: reopen it and restore the text focus
            ArchiveScreen screen = lastFocusedScreen;
            ArchiveScreen.FocusSnapshot snapshot = lastSnapshot;
            // The pair is moved into locals and cleared before m_91152_, so restoreFocus still
            // gets the snapshot.
            lastFocusedScreen = null;
            lastSnapshot = null;
            mc.m_91152_(screen);
            screen.restoreFocus(snapshot);
            return;
        }

        // Reached when nothing is recorded or the recorded screen is current without a focused
        // field; the state is forgotten.
        lastFocusedScreen = null;
        lastSnapshot = null;
    }
}
