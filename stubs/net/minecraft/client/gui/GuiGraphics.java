// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Paints into an image. The game's textures and item models are not here, so textures are drawn
 * as flat grey rectangles and items as small squares labelled with their name.
 */
public class GuiGraphics {
    private static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
    private static final int TEXTURE_LIGHT = 0xFFC6C6C6;
    private static final int TEXTURE_DARK = 0xFF6F6F6F;
    private static final int TEXTURE_OUTLINE = 0xFF373737;

    private final BufferedImage image;
    private Graphics2D text;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    /** Fills the rectangle between the corners with an ARGB colour, blended by its alpha. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int left = Math.max(0, Math.min(x1, x2)), right = Math.min(image.getWidth(), Math.max(x1, x2));
        int top = Math.max(0, Math.min(y1, y2)), bottom = Math.min(image.getHeight(), Math.max(y1, y2));
        for (int y = top; y < bottom; y++)
            for (int x = left; x < right; x++) image.setRGB(x, y, blend(image.getRGB(x, y), color));
    }

    /** Fills the rectangle with a vertical gradient from colorFrom at the top to colorTo at the bottom. */
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        int top = Math.min(y1, y2), height = Math.abs(y2 - y1);
        for (int row = 0; row < height; row++) {
            float t = (row + 0.5f) / height;
            int color = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int from = (colorFrom >>> shift) & 0xFF, to = (colorTo >>> shift) & 0xFF;
                color |= Math.round(from + (to - from) * t) << shift;
            }
            m_280509_(x1, top + row, x2, top + row + 1, color);
        }
    }

    /** Draws text with its top left at x, y; returns the x where it ends. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        Graphics2D g = text();
        g.setColor(new Color(color, true));
        for (int i = 0; i < text.length(); i++)
            g.drawString(String.valueOf(text.charAt(i)), x + i * Font.CHAR_WIDTH, y + 7);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** A w x h piece of a 256 x 256 texture, drawn as a grey placeholder. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        placeholder(x, y, u, v, width, height);
    }

    /** A w x h piece of a texture of the given size, drawn as a grey placeholder. */
    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v,
                          int width, int height, int textureWidth, int textureHeight) {
        placeholder(x, y, u, v, width, height);
    }

    /**
     * The top left of a sheet (a background) is light; sprites from elsewhere on it are darker. A
     * thin outline shows where each piece ends.
     */
    private void placeholder(int x, int y, float u, float v, int width, int height) {
        if (width <= 0 || height <= 0) return;
        m_280509_(x, y, x + width, y + height, TEXTURE_OUTLINE);
        m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, u == 0 && v == 0 ? TEXTURE_LIGHT : TEXTURE_DARK);
    }

    /** The item as a 16 x 16 square, coloured from its id, with the first letters of its name. */
    public void m_280203_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        String path = id == null ? "?" : id.m_135815_();
        int rgb = (id == null ? 0 : id.hashCode()) & 0xFFFFFF;
        m_280509_(x, y, x + 16, y + 16, 0xFF000000);
        m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | rgb);
        int brightness = ((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114;
        String label = path.substring(0, Math.min(2, path.length()));
        m_280056_(new Font(), label, x + 2, y + 4, brightness > 128000 ? 0xFF000000 : 0xFFFFFFFF, false);
    }

    /** The stack's count at the bottom right of its square, when more than one. */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41619_() || stack.m_41613_() <= 1) return;
        String count = String.valueOf(stack.m_41613_());
        m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFF, true);
    }

    /** A tooltip box with the text, just right of and above the point, kept on the image. */
    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        String s = text.getString();
        int w = font.m_92895_(s), h = 8;
        int x = Math.max(4, Math.min(mouseX + 12, image.getWidth() - w - 4));
        int y = Math.max(4, Math.min(mouseY - 12, image.getHeight() - h - 4));
        m_280509_(x - 3, y - 3, x + w + 3, y + h + 3, 0xF0100010);
        m_280509_(x - 2, y - 2, x + w + 2, y + h + 2, 0xFF5000FF);
        m_280509_(x - 1, y - 1, x + w + 1, y + h + 1, 0xF0100010);
        m_280056_(font, s, x, y, 0xFFFFFF, true);
    }

    private Graphics2D text() {
        if (text == null) {
            text = image.createGraphics();
            text.setFont(AWT_FONT);
            text.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        }
        return text;
    }

    private static int blend(int dst, int src) {
        int sa = src >>> 24;
        if (sa == 0xFF) return src;
        if (sa == 0) return dst;
        int da = dst >>> 24;
        int outA = sa + da * (255 - sa) / 255;
        int out = outA << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int s = (src >> shift) & 0xFF, d = (dst >> shift) & 0xFF;
            int c = outA == 0 ? 0 : (s * sa + d * da * (255 - sa) / 255) / outA;
            out |= Math.min(255, c) << shift;
        }
        return out;
    }
}
