// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.components.events;

/** Keeps the focused child: the old one loses its focus flag, the new one gets it. */
public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    private GuiEventListener focused;

    public GuiEventListener m_7222_() { return focused; }

    @Override
    public void setFocused(GuiEventListener listener) {
        if (focused != null) focused.setFocused(false);
        if (listener != null) listener.setFocused(true);
        focused = listener;
    }
}
