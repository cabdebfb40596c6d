// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A button that runs its OnPress when clicked. */
public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    /**
     * Drawn as flat rectangles with its label cut to fit, unlike the game, which draws the widget
     * texture and scrolls a label that is too long.
     */
    @Override
    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        int face = !f_93623_ ? 0xFF2F2F2F : isMouseOver(mouseX, mouseY) ? 0xFF8A8AA8 : 0xFF6F6F6F;
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        g.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, face);
        Font font = new Font();
        String label = font.m_92834_(message.getString(), width - 4);
        g.m_280056_(font, label, x + (width - font.m_92895_(label)) / 2, y + (height - 8) / 2,
                f_93623_ ? 0xFFFFFF : 0xA0A0A0, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
