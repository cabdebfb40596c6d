// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.components.events;

/** A listener holding child listeners, one of which may have the focus. */
public interface ContainerEventHandler extends GuiEventListener {
    void setFocused(GuiEventListener listener);

    @Override
    default void setFocused(boolean focused) {
        if (!focused) setFocused((GuiEventListener) null);
    }
}
