package com.dradenix.mod.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Handles key presses ahead of other listeners while an ArchiveScreen text field has focus.
 */
public class TypingPriorityGuard {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKey(InputEvent.Key event) {
        // Key releases are ignored; held keys repeat through GLFW_REPEAT.
        if (event.getAction() != GLFW.GLFW_PRESS && event.getAction() != GLFW.GLFW_REPEAT) return;
        if (!(Minecraft.m_91087_().f_91080_ instanceof ArchiveScreen screen)) return;
        if (!screen.hasFocusedTextField()) return;

        // Only printable single-character keys are typed into the focused field
        String name = GLFW.glfwGetKeyName(event.getKey(), event.getScanCode());
        // Keys with no name, or names longer than one character, are left to normal handling.
        if (name == null || name.length() != 1) return;

        boolean shiftHeld = (event.getModifiers() & GLFW.GLFW_MOD_SHIFT) != 0;
        // Control shortcuts, and Shift on a key other than a letter, are left to normal handling:
        // the field then gets the shortcut, or the character the keyboard layout types.
        if ((event.getModifiers() & GLFW.GLFW_MOD_CONTROL) != 0
                || (shiftHeld && !Character.isLetter(name.charAt(0)))) return;
        // Only Shift changes case; Caps Lock is not considered.
        char output = shiftHeld ? Character.toUpperCase(name.charAt(0)) : Character.toLowerCase(name.charAt(0));

        screen.insertCharacterIntoFocused(output);
        // Records the focus right away, so a screen swap in this same tick can still restore it.
        TextFocusGuard.noteSnapshot(screen, screen.captureFocus());
    }
}
