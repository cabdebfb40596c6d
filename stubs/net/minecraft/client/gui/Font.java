// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

/** Measures text at a fixed width per character. */
public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    /** The longest start of the text that is at most maxWidth wide. */
    public String m_92834_(String text, int maxWidth) {
        int chars = Math.max(0, Math.min(text.length(), maxWidth / CHAR_WIDTH));
        return text.substring(0, chars);
    }
}
