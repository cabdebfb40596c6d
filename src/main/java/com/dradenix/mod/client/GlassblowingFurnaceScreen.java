/*
 * Draws a furnace-style container screen for GlassblowingFurnaceMenu with one extra framed slot,
 * and embeds a GlassblowingRecipeBookComponent beside it. Setup in m_7856_ prepares the book,
 * takes f_97735_ from it, and adds a button that calls the book and then moves itself to the
 * recomputed f_97735_. Rendering, clicks, keys and typed characters go to the book before or
 * around the superclass, and slot clicks reach the book after the superclass. The widthTooNarrow
 * flag, set on each setup, decides whether an open book hides the container and stops clicks.
 */
package com.dradenix.mod.client;

import com.dradenix.mod.menu.GlassblowingFurnaceMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public class GlassblowingFurnaceScreen
        extends AbstractContainerScreen<GlassblowingFurnaceMenu>
        implements RecipeUpdateListener {

    /**
     * The panel is copied from (0,0) of this sheet, and the flame and arrow overlays from column
     * 176 of the same sheet.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/furnace.png");

    private static final ResourceLocation RECIPE_BUTTON_LOCATION =
            new ResourceLocation("textures/gui/recipe_button.png");

    /**
     * Position relative to the panel; the frame is drawn one pixel up and left of it so the slot
     * sits inside the 18-pixel frame.
     */
    private static final int DYE_SLOT_X = 32;
    private static final int DYE_SLOT_Y = 17;

    /**
     * A single instance lives as long as the screen and is the same object m_5564_ returns.
     */
    private final GlassblowingRecipeBookComponent recipeBookComponent =
            new GlassblowingRecipeBookComponent();

    /**
     * True when f_96543_ is below 379; together with m_100385_ on the book, it makes render draw
     * only the background and the book, and makes clicks stop at the book.
     */
    private boolean widthTooNarrow;

    public GlassblowingFurnaceScreen(GlassblowingFurnaceMenu menu, Inventory inventory,
                                     Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.widthTooNarrow = this.f_96543_ < 379;
        // The book is set up first, and f_97735_ is then replaced by what m_181401_ returns, so
        // the button added next uses the shifted offset.
        this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_,
                this.widthTooNarrow, this.f_97732_);
        this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);

        // A 20x18 button at (20,52) from the panel corner, textured from (0,0) of
        // RECIPE_BUTTON_LOCATION with a 19-pixel step down to its hover state.
        this.m_142416_(new ImageButton(this.f_97735_ + 20, this.f_97736_ + 52, 20, 18, 0, 0, 19,
                RECIPE_BUTTON_LOCATION, button -> {
            this.recipeBookComponent.m_100384_();
            // The button was placed with the old f_97735_, so it is moved to keep its 20-pixel
            // offset from the new value; y is set back to the same 52 below f_97736_.
            this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
            button.m_252865_(this.f_97735_ + 20);
            button.m_253211_(this.f_97736_ + 52);
        }));

        // Centres the title: if f_97726_ is 176 and m_92852_ gives 40 for f_96539_, f_97728_
        // becomes (176 - 40) / 2 = 68.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        this.recipeBookComponent.m_100386_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        m_280273_(graphics);

        // Here super.m_88315_ is skipped, so slots and their contents are not drawn; the book is
        // drawn after the background and so covers it.
        if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
            this.m_7286_(graphics, delta, mouseX, mouseY);
            this.recipeBookComponent.m_88315_(graphics, mouseX, mouseY, delta);
        } else {
            // Otherwise the book is drawn first, the container over it, and m_280128_ then gets
            // the panel corner once the container is drawn.
            this.recipeBookComponent.m_88315_(graphics, mouseX, mouseY, delta);
            super.m_88315_(graphics, mouseX, mouseY, delta);
            this.recipeBookComponent.m_280128_(graphics, this.f_97735_, this.f_97736_, true, delta);
        }

        this.m_280072_(graphics, mouseX, mouseY);
        this.recipeBookComponent.m_280545_(graphics, this.f_97735_, this.f_97736_, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float delta, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderSlotFrame(graphics, x + DYE_SLOT_X - 1, y + DYE_SLOT_Y - 1);

        if (this.f_97732_.isLit()) {
            // getLitProgress is used as a height out of 12 and the flame grows upward: for 5 it is
            // drawn at y + 43 from texture row 7 with height 6, the +1 leaving one row visible at
            // 0.
            int litHeight = this.f_97732_.getLitProgress();
            graphics.m_280218_(TEXTURE, x + 56, y + 36 + 12 - litHeight, 176, 12 - litHeight, 14, litHeight + 1);
        }
        // getBurnProgress is the arrow width in pixels; the +1 draws one column even at 0.
        int cookWidth = this.f_97732_.getBurnProgress();
        graphics.m_280218_(TEXTURE, x + 79, y + 34, 176, 14, cookWidth + 1, 16);
    }

    /**
     * Fills an 18x18 grey square, then one-pixel dark top and left edges and white bottom and
     * right edges; the white edges start one pixel in, so the top-right and bottom-left corner
     * pixels stay dark.
     */
    private static void renderSlotFrame(GuiGraphics g, int x, int y) {
        g.m_280509_(x, y, x + 18, y + 18, 0xFF8B8B8B);
        g.m_280509_(x, y, x + 18, y + 1, 0xFF373737);
        g.m_280509_(x, y, x + 1, y + 18, 0xFF373737);
        g.m_280509_(x + 1, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        g.m_280509_(x + 17, y + 1, x + 18, y + 18, 0xFFFFFFFF);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // When the book does not take the click, a narrow screen with the book open still reports
        // it handled, so it never reaches the container; otherwise the superclass decides.
        if (this.recipeBookComponent.m_6375_(mouseX, mouseY, button)) return true;
        return (this.widthTooNarrow && this.recipeBookComponent.m_100385_())
                || super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    protected void m_6597_(Slot slot, int slotId, int mouseButton,
                          ClickType clickType) {
        // The superclass handles the slot click first; only then is the book given the slot.
        super.m_6597_(slot, slotId, mouseButton, clickType);
        this.recipeBookComponent.m_6904_(slot);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A key the book takes returns false and never reaches the superclass.
        if (this.recipeBookComponent.m_7933_(keyCode, scanCode, modifiers)) return false;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) {
        // The right and bottom edges count as outside: with left 100 and f_97726_ 176, x 275 is
        // inside and 276 outside.
        boolean clickedOutside = mouseX < left || mouseY < top
                || mouseX >= left + this.f_97726_
                || mouseY >= top + this.f_97727_;
        // A click counts as outside only when it is past the panel and the book's m_100297_ also
        // returns true.
        return clickedOutside && this.recipeBookComponent.m_100297_(
                mouseX, mouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, button);
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (this.recipeBookComponent.m_5534_(character, modifiers)) return true;
        return super.m_5534_(character, modifiers);
    }

    @Override
    public void m_6916_() {
        // Only the book is called; the screen itself changes nothing here.
        this.recipeBookComponent.m_100387_();
    }

    @Override
    public GlassblowingRecipeBookComponent m_5564_() {
        return this.recipeBookComponent;
    }
}
