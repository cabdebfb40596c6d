// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A screen over a menu: a panel centred on the screen with the menu's slots on it. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** Set by the host: slot clicks are shift-clicks (QUICK_MOVE) while true. */
    public static boolean shiftDown;

    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component playerInventoryTitle;
    protected int f_97735_;
    protected int f_97736_;
    private Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventoryTitle = Component.m_237115_("container.inventory");
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    public T m_6262_() { return f_97732_; }

    public int getLeftPos() { return f_97735_; }
    public int getTopPos() { return f_97736_; }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        m_181908_();
    }

    /** The per-tick work of a container screen; the base screen has none of its own. */
    protected void m_181908_() {
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** Background, widgets, the slots' items (noting the hovered slot), then the two labels. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
            graphics.m_280203_(slot.m_7993_(), x, y);
            graphics.m_280370_(f_96547_, slot.m_7993_(), x, y);
            if (isHovering(slot, mouseX, mouseY)) {
                hoveredSlot = slot;
                graphics.m_280509_(x, y, x + 16, y + 16, 0x80FFFFFF);
            }
        }
        graphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + titleLabelY, 0x404040, false);
        graphics.m_280614_(f_96547_, playerInventoryTitle, f_97735_ + inventoryLabelX, f_97736_ + f_97731_, 0x404040, false);
    }

    /** The name of the item in the slot under the cursor, if any and nothing is held on it. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.getCarried().m_41619_() && hoveredSlot != null && hoveredSlot.m_6657_()) {
            ItemStack stack = hoveredSlot.m_7993_();
            graphics.m_280557_(f_96547_, stack.m_41786_(), mouseX, mouseY);
        }
    }

    /** Widgets first; then a click on a slot clicks it, and a click outside the panel throws what is held. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        if (slot != null) {
            m_6597_(slot, slot.index, button, shiftDown ? ClickType.QUICK_MOVE : ClickType.PICKUP);
            return true;
        }
        if (m_7467_(mouseX, mouseY, f_97735_, f_97736_, button)) {
            m_6597_(null, -999, button, ClickType.PICKUP);
            return true;
        }
        return false;
    }

    /** Sends the click to the server, which runs it on its menu and syncs the result back. */
    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {
        if (slot != null) slotId = slot.index;
        standin.Game.get().clickSlot(slotId, button, clickType);
    }

    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) {
        return mouseX < left || mouseY < top || mouseX >= left + f_97726_ || mouseY >= top + f_97727_;
    }

    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) if (isHovering(slot, mouseX, mouseY)) return slot;
        return null;
    }

    /** The slot's 16 x 16 square and the one-pixel frame around it. */
    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_, y = mouseY - f_97736_;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
    }
}
