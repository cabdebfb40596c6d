// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client;

/** The game's keyboard handler; here it keeps the clipboard as a string. */
public class KeyboardHandler {
    private String clipboard = "";

    public String m_90876_() { return clipboard; }

    public void m_90911_(String text) { clipboard = text == null ? "" : text; }
}
