// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237119_() { return new MutableComponent("", null); }
}
