// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/** A one-line text field; typing appends at the end, Backspace removes the last character. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        onValueChange();
    }

    public String m_94155_() { return value; }

    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            onValueChange();
        }
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    public boolean m_94204_() { return f_93624_ && m_93696_() && editable; }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (!m_94204_() || character == '\u00a7' || character < ' ' || character == 127) return false;
        // Always appends at the end, where the game's EditBox inserts at the cursor and replaces
        // any selection.
        if (value.length() < maxLength) value = value + character;
        onValueChange();
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled here; the game's EditBox also acts on the arrows, Home, End,
        // Delete and Control with A, C, V or X.
        if (!m_94204_() || keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!value.isEmpty()) {
            value = value.substring(0, value.length() - 1);
            onValueChange();
        }
        return true;
    }

    /** Clicking the field gives it the focus. */
    @Override
    public void onClick(double mouseX, double mouseY) {
        setFocused(true);
    }

    @Override
    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        String shown = value + (m_93696_() ? "_" : "");
        int fits = font.m_92834_(shown, width - 8).length();
        g.m_280056_(font, shown.substring(shown.length() - fits), x + 4, y + (height - 8) / 2,
                editable ? 0xE0E0E0 : 0x707070, true);
    }

    private void onValueChange() {
        if (responder != null) responder.accept(value);
    }
}
