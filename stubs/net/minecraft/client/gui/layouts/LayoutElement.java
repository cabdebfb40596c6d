// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.layouts;

/** Something placed at a position on the screen. */
public interface LayoutElement {
    int m_252754_();
    int m_252907_();
    void m_252865_(int x);
    void m_253211_(int y);
}
