// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/** A screen: its widgets get the input (clicks pick the focus, keys go to the focused one) and are drawn in order. */
public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Called by Minecraft when the screen is shown: takes the game and the gui-scaled size, then builds the widgets. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = new Font();
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    /** Builds the screen afresh: no widgets and no focus; subclasses add theirs after calling this. */
    protected void m_7856_() {
        children.clear();
        renderables.clear();
        setFocused((GuiEventListener) null);
    }

    public List<? extends GuiEventListener> children() { return children; }

    public Component getTitle() { return f_96539_; }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected void m_169411_(GuiEventListener listener) {
        if (listener instanceof Renderable renderable) renderables.remove(renderable);
        children.remove(listener);
    }

    protected void m_264313_(GuiEventListener listener) {
        setFocused(listener);
    }

    public void m_86600_() {
    }

    public boolean m_7043_() { return true; }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        GuiEventListener focused = m_7222_();
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        GuiEventListener focused = m_7222_();
        return focused != null && focused.m_5534_(character, modifiers);
    }

    /** The first widget, in the order added, that takes the click gets the focus; a click on none clears it. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                setFocused(child);
                return true;
            }
        }
        setFocused((GuiEventListener) null);
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        GuiEventListener focused = m_7222_();
        return focused != null && focused.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        GuiEventListener focused = m_7222_();
        return focused != null && focused.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    /** Darkens whatever is behind the screen. */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : List.copyOf(renderables)) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
