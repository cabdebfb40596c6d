// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.components.events;

import java.util.List;

/** A listener holding child listeners, one of which may have the focus. */
public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> children();
    GuiEventListener m_7222_();
    void setFocused(GuiEventListener listener);

    /** A container counts as focused while one of its children is. */
    @Override
    default boolean m_93696_() { return m_7222_() != null; }

    @Override
    default void setFocused(boolean focused) {
        if (!focused) setFocused((GuiEventListener) null);
    }
}
