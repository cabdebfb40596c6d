// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import org.lwjgl.glfw.GLFW;

/**
 * The recipe book panel beside (or, on a narrow screen, over) a container screen, and the ghost
 * recipe it shows in the slots. It has no recipe pages here: it opens, closes, takes clicks on its
 * panel and keeps the ghost recipe.
 */
public class RecipeBookComponent implements Renderable, GuiEventListener {
    private static final int PANEL_WIDTH = 147;
    private static final int PANEL_HEIGHT = 166;
    private static final ResourceLocation RECIPE_BOOK_LOCATION = new ResourceLocation("textures/gui/recipe_book.png");

    public final GhostRecipe f_100269_ = new GhostRecipe();
    private int width;
    private int height;
    private boolean narrow;
    private RecipeBookMenu<?> menu;
    private boolean visible;

    public void m_100309_(int width, int height, Minecraft minecraft, boolean narrow, RecipeBookMenu<?> menu) {
        this.width = width;
        this.height = height;
        this.narrow = narrow;
        this.menu = menu;
    }

    public boolean m_100385_() { return visible; }

    public void m_100384_() { visible = !visible; }

    /** The container panel's left edge: pushed right of the book when it shows beside it, else centred. */
    public int m_181401_(int width, int imageWidth) {
        return visible && !narrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
    }

    /** The book panel's left edge: centred on a narrow screen, 86 further left otherwise. */
    public int panelLeft() { return (width - PANEL_WIDTH) / 2 - (narrow ? 0 : 86); }
    public int panelTop() { return (height - PANEL_HEIGHT) / 2; }

    private boolean insidePanel(double mouseX, double mouseY) {
        int left = panelLeft(), top = panelTop();
        return mouseX >= left && mouseY >= top && mouseX < left + PANEL_WIDTH && mouseY < top + PANEL_HEIGHT;
    }

    /** Outside the container panel, and not on the open book just left of it. */
    public boolean m_100297_(double mouseX, double mouseY, int left, int top, int imageWidth, int imageHeight, int button) {
        if (!visible) return true;
        boolean outside = mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
        boolean onBook = left - PANEL_WIDTH < mouseX && mouseX < left && top < mouseY && mouseY < top + imageHeight;
        return outside && !onBook;
    }

    /** The open book takes clicks on its panel. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return visible && insidePanel(mouseX, mouseY);
    }

    /** Escape closes a book drawn over a narrow screen instead of the screen. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (visible && narrow && keyCode == GLFW.GLFW_KEY_ESCAPE) {
            visible = false;
            return true;
        }
        return false;
    }

    /** Typed characters go to the book's search box, which this stand-in book does not have. */
    @Override
    public boolean m_5534_(char character, int modifiers) {
        return false;
    }

    @Override public void setFocused(boolean focused) { }

    /** Clicking one of the menu's crafting slots drops the ghost recipe. */
    public void m_6904_(Slot slot) {
        if (slot != null && menu != null && slot.index < menu.m_6653_()) f_100269_.m_100140_();
    }

    /** The game places the recipe's ghost items here; the furnace book the mod uses overrides it. */
    public void m_7173_(Recipe<?> recipe, List<Slot> slots) {
    }

    /** The game refreshes the book's recipe pages here; the stand-in book has no pages. */
    public void m_100386_() {
    }

    /** The game rebuilds the book's recipe lists here; the stand-in book has no lists. */
    public void m_100387_() {
    }

    /** The open book's panel. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        int left = panelLeft(), top = panelTop();
        graphics.m_280218_(RECIPE_BOOK_LOCATION, left, top, 1, 1, PANEL_WIDTH, PANEL_HEIGHT);
    }

    /** Each ghost item, tinted red and faded, at its slot on the container panel. */
    public void m_280128_(GuiGraphics graphics, int left, int top, boolean bigResultSlot, float partialTick) {
        for (int i = 0; i < f_100269_.size(); i++) {
            GhostRecipe.GhostIngredient ghost = f_100269_.get(i);
            int x = left + ghost.x(), y = top + ghost.y();
            graphics.m_280509_(x, y, x + 16, y + 16, 0x30FF0000);
            ItemStack[] items = ghost.ingredient().getItems();
            if (items.length > 0) graphics.m_280203_(items[0], x, y);
            graphics.m_280509_(x, y, x + 16, y + 16, 0x30FFFFFF);
        }
    }

    /** The name of the ghost item under the cursor. */
    public void m_280545_(GuiGraphics graphics, int left, int top, int mouseX, int mouseY) {
        for (int i = 0; i < f_100269_.size(); i++) {
            GhostRecipe.GhostIngredient ghost = f_100269_.get(i);
            int x = left + ghost.x(), y = top + ghost.y();
            ItemStack[] items = ghost.ingredient().getItems();
            if (items.length > 0 && mouseX >= x && mouseY >= y && mouseX < x + 16 && mouseY < y + 16) {
                graphics.m_280557_(new Font(), items[0].m_41786_(), mouseX, mouseY);
            }
        }
    }
}
