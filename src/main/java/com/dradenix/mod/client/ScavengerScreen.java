/*
 * Draws a 176x234 container screen for ScavengerMenu with four framed slots, a 9x3 grid plus a row
 * of nine, and a list of up to three trade candidates read from the menu's block entity. Each tick
 * a version number is taken from the candidate list; when it changes, the scroll is clamped and
 * the scroll and candidate buttons are removed and added again. Pressing a candidate button sends
 * a ScavengerSelectTradePacket with the block position and the candidate's list index. Each frame
 * paints costs, arrow, result and a trimmed name over every button and records the icon under the
 * mouse for the tooltip.
 */
package com.dradenix.mod.client;

import com.dradenix.mod.block.entity.ScavengerBlockEntity;
import com.dradenix.mod.menu.ScavengerMenu;
import com.dradenix.mod.network.ModNetwork;
import com.dradenix.mod.network.ScavengerSelectTradePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ScavengerScreen extends AbstractContainerScreen<ScavengerMenu> {

    private static final ResourceLocation VILLAGER_TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/villager2.png");
    /**
     * Source rectangle of the small arrow; blitArrow reads the sheet as 512x256.
     */
    private static final int ARROW_U = 15, ARROW_V = 171, ARROW_W = 10, ARROW_H = 9;
    private static final ResourceLocation SLOT_TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");
    /**
     * The 18x18 region of this sheet copied as an empty slot frame.
     */
    private static final int SLOT_U = 7, SLOT_V = 17, SLOT_SIZE = 18;

    private static final int PANEL_WIDTH = 176;
    private static final int PANEL_HEIGHT = 234;

    /**
     * Panel-relative slot positions, 22 pixels apart in each pair; the frames are drawn one pixel
     * up and left of them.
     */
    private static final int SLOT_A_X = 44;
    private static final int SLOT_B_X = SLOT_A_X + 22;
    private static final int SLOT_OUT1_X = 113;
    private static final int SLOT_OUT2_X = SLOT_OUT1_X + 22;
    private static final int SLOTS_Y = 24;

    private static final int CANDIDATES_LABEL_Y = 47;
    private static final int CANDIDATES_TOP = 58;
    private static final int CANDIDATE_ROW_HEIGHT = 20;
    /**
     * Three rows of 20 from y 58 end at 118, just above the scroll buttons at SCROLL_Y 120.
     */
    private static final int MAX_VISIBLE_CANDIDATES = 3;
    private static final int ROW_LEFT = 7;
    /**
     * Leaves a 7-pixel margin on each side: 176 - 14 = 162.
     */
    private static final int ROW_WIDTH = PANEL_WIDTH - 14;

    private static final int SCROLL_Y = 120;

    private static final int DIVIDER_Y = 138;

    private static final int COLOR_BORDER      = 0xFF000000;
    private static final int COLOR_INNER       = 0xFFC8C8C8;
    private static final int COLOR_MUTED       = 0x404040;

    private final List<Button> candidateButtons = new ArrayList<>();
    private final List<Button> scrollButtons = new ArrayList<>();
    /**
     * Index of the first visible candidate, kept between 0 and size - 3 by the tick and the scroll
     * buttons.
     */
    private int candidateScroll = 0;
    /**
     * -1 forces a rebuild on the next tick.
     */
    private int lastCandidateVersion = -1;
    /**
     * Reset and refilled on every render pass, then read in the same pass for the tooltip.
     */
    private ItemStack hoveredStack = ItemStack.f_41583_;

    public ScavengerScreen(ScavengerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = PANEL_WIDTH;
        this.f_97727_ = PANEL_HEIGHT;
        this.f_97728_ = ROW_LEFT - 1;
        // 234 - 96 = 138, the same row as DIVIDER_Y.
        this.f_97731_ = PANEL_HEIGHT - 96;
    }

    private List<ScavengerBlockEntity.Candidate> candidates() {
        // Read fresh on every call; the screen keeps no copy of the list.
        return f_97732_.getBlockEntity().getCandidates();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Setting up the screen again (as a resize does) clears its widgets, so the next tick
        // rebuilds the buttons even though the candidate list has not changed.
        lastCandidateVersion = -1;
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        List<ScavengerBlockEntity.Candidate> current = candidates();
        // Rebuild the buttons only when the candidate list changes
        int version = current.size() * 31 + System.identityHashCode(current);
        if (version != lastCandidateVersion) {
            lastCandidateVersion = version;
            // With 5 candidates maxScroll is 2, so a scroll of 4 drops to 2; with 3 or fewer it is
            // 0 and no scroll buttons are made.
            int maxScroll = Math.max(0, current.size() - MAX_VISIBLE_CANDIDATES);
            candidateScroll = Math.min(candidateScroll, maxScroll);
            rebuildScrollButtons(maxScroll);
            rebuildCandidateButtons();
        }
    }

    /**
     * Old buttons are removed before any are added, so repeated rebuilds never stack duplicates.
     */
    private void rebuildScrollButtons(int maxScroll) {
        for (Button button : scrollButtons) m_169411_(button);
        scrollButtons.clear();
        if (maxScroll <= 0) return;
        int left = f_97735_, top = f_97736_;
        Button up = Button.m_253074_(Component.m_237113_("^"), button -> {
            candidateScroll = Math.max(0, candidateScroll - 1);
            rebuildCandidateButtons();
        }).m_252987_(left + ROW_LEFT, top + SCROLL_Y, 20, 14).m_253136_();
        Button down = Button.m_253074_(Component.m_237113_("v"), button -> {
            // The count is read again at press time, so the limit follows the current list rather
            // than the one seen when the button was made.
            candidateScroll = Math.min(
                    Math.max(0, candidates().size() - MAX_VISIBLE_CANDIDATES), candidateScroll + 1);
            rebuildCandidateButtons();
        }).m_252987_(left + ROW_LEFT + 24, top + SCROLL_Y, 20, 14).m_253136_();
        scrollButtons.add(up);
        scrollButtons.add(down);
        m_142416_(up);
        m_142416_(down);
    }

    private void rebuildCandidateButtons() {
        for (Button button : candidateButtons) m_169411_(button);
        candidateButtons.clear();
        List<ScavengerBlockEntity.Candidate> current = candidates();
        BlockPos pos = f_97732_.getBlockEntity().m_58899_();
        // With 5 candidates and a scroll of 4 only 1 row shows; a scroll past the end gives 0
        // rows.
        int visible = Math.min(MAX_VISIBLE_CANDIDATES, Math.max(0, current.size() - candidateScroll));
        for (int i = 0; i < visible; i++) {
            // Captured per button, so a press sends the index in the full list, not the row
            // number.
            final int candidateIndex = candidateScroll + i;
            int y = f_97736_ + CANDIDATES_TOP + i * CANDIDATE_ROW_HEIGHT;
            // The label is empty; the row's icons and name are painted over it by
            // renderCandidateContents.
            Button button = Button.m_253074_(Component.m_237119_(), pressed ->
                    ModNetwork.CHANNEL.sendToServer(new ScavengerSelectTradePacket(pos, candidateIndex))
            ).m_252987_(f_97735_ + ROW_LEFT, y, ROW_WIDTH, 18).m_253136_();
            candidateButtons.add(button);
            m_142416_(button);
        }
    }


    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int left = f_97735_, top = f_97736_;
        renderPanel(g, left, top);

        blitSlot(g, left + SLOT_A_X - 1, top + SLOTS_Y - 1);
        blitSlot(g, left + SLOT_B_X - 1, top + SLOTS_Y - 1);
        blitSlot(g, left + SLOT_OUT1_X - 1, top + SLOTS_Y - 1);
        blitSlot(g, left + SLOT_OUT2_X - 1, top + SLOTS_Y - 1);

        // The arrow sits between the two input frames and the two output frames.
        blitArrow(g, left + 90, top + SLOTS_Y + 4);

        MutableComponent candidateLabel = Component.m_237115_(candidates().isEmpty()
                ? "gui.dradenix.scavenger.no_trades"
                : "gui.dradenix.scavenger.trades");
        g.m_280614_(f_96547_, candidateLabel, left + ROW_LEFT, top + CANDIDATES_LABEL_Y,
                COLOR_MUTED, false);

        // Main inventory grid starting at the menu's first inventory row. The hotbar follows 58
        // pixels below the grid's top row.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                blitSlot(g, left + ROW_LEFT + col * SLOT_SIZE,
                        top + ScavengerMenu.INV_ROW_Y - 1 + row * SLOT_SIZE);
        // Row 3 of the grid starts 54 pixels below row 1 (3 x 18), so the hotbar at 58 leaves a
        // 4-pixel gap.
        for (int col = 0; col < 9; col++)
            blitSlot(g, left + ROW_LEFT + col * SLOT_SIZE,
                    top + ScavengerMenu.INV_ROW_Y - 1 + 58);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        // Painted after super.m_88315_, so icons and names appear over the empty buttons.
        renderCandidateContents(g, mouseX, mouseY);
        if (!hoveredStack.m_41619_()) {
            g.m_280557_(f_96547_, hoveredStack.m_41786_(), mouseX, mouseY);
        }
        m_280072_(g, mouseX, mouseY);
    }

    private void renderCandidateContents(GuiGraphics g, int mouseX, int mouseY) {
        // Cleared first, so a stack counts as hovered only while the mouse is over its icon in
        // this frame.
        hoveredStack = ItemStack.f_41583_;
        List<ScavengerBlockEntity.Candidate> current = candidates();
        for (int row = 0; row < candidateButtons.size(); row++) {
            int candidateIndex = candidateScroll + row;
            // The list can shrink between the tick that built the buttons and this frame; a row
            // whose index is now past the end draws nothing.
            if (candidateIndex >= current.size()) continue;
            ScavengerBlockEntity.Candidate candidate = current.get(candidateIndex);
            Button button = candidateButtons.get(row);
            // Contents start 2 pixels inside the button.
            renderCandidateRow(g, candidate,
                    button.m_252754_() + 2, button.m_252907_() + 2, mouseX, mouseY);
        }
    }

    private void renderCandidateRow(GuiGraphics g, ScavengerBlockEntity.Candidate candidate,
            int x, int y, int mouseX, int mouseY) {
        int cursor = x;
        cursor = renderIcon(g, candidate.costA, cursor, y, mouseX, mouseY);
        if (!candidate.costB.m_41619_()) {
            cursor = renderIcon(g, candidate.costB, cursor, y, mouseX, mouseY);
        }

        // With two costs from x the arrow is at x + 38, the result at x + 50 and the name at x +
        // 72; each icon adds 18 and the name 4 more.
        blitArrow(g, cursor + 2, y + 4);
        cursor += 14;
        cursor = renderIcon(g, candidate.result, cursor, y, mouseX, mouseY) + 4;

        // The name gets the space up to 7 pixels inside the panel's right edge; a negative gap
        // becomes 0.
        int rightEdge = f_97735_ + PANEL_WIDTH - ROW_LEFT;
        int labelMax = Math.max(0, rightEdge - cursor);
        String name = f_96547_.m_92834_(candidate.villagerName, labelMax);
        g.m_280614_(f_96547_, Component.m_237113_(name), cursor, y + 4, COLOR_MUTED, false);
    }

    private int renderIcon(GuiGraphics g, ItemStack stack, int x, int y, int mouseX, int mouseY) {
        g.m_280203_(stack, x, y);
        g.m_280370_(f_96547_, stack, x, y);
        // Hit box is the 16x16 icon area, though each icon advances the cursor by 18.
        if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
            hoveredStack = stack;
        }
        return x + 18;
    }

    private static void blitSlot(GuiGraphics g, int x, int y) {
        g.m_280398_(SLOT_TEXTURE, x, y, 0, SLOT_U, SLOT_V, SLOT_SIZE, SLOT_SIZE, 256, 256);
    }

    private static void blitArrow(GuiGraphics g, int x, int y) {
        g.m_280398_(VILLAGER_TEXTURE, x, y, 0, ARROW_U, ARROW_V, ARROW_W, ARROW_H, 512, 256);
    }


    private static void renderPanel(GuiGraphics g, int left, int top) {
        // A black rectangle one pixel larger on every side, the grey fill over it, then a
        // one-pixel black divider at DIVIDER_Y inset 6 pixels from each side.
        g.m_280509_(left - 1, top - 1, left + PANEL_WIDTH + 1, top + PANEL_HEIGHT + 1, COLOR_BORDER);
        g.m_280509_(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, COLOR_INNER);
        g.m_280509_(left + 6, top + DIVIDER_Y,
                left + PANEL_WIDTH - 6, top + DIVIDER_Y + 1, COLOR_BORDER);
    }
}
