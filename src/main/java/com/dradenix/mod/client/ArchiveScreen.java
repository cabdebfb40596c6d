/*
 * Client screen that shows the categories and entries of one ArchiveBlockEntity, reached through
 * the menu, and sends each edit to the server as a packet instead of changing the local data. The
 * list rows are widgets that rebuildRows recreates whenever the selection or scroll changes, or
 * when the per-tick check sees a new hash of the categories map; the header and footer controls
 * are built once per initialisation. Two overlays, the new-entry form with its HSB colour picker
 * and the rename box, disable the base widgets while open and re-enable them and rebuild the rows
 * on close, and each refuses to open while the other is open. Focus can be captured as a
 * FocusSnapshot and restored later, which reopens the overlay it belonged to, and a character
 * inserted through insertCharacterIntoFocused makes the next character event be dropped.
 */
package com.dradenix.mod.client;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;
import com.dradenix.mod.block.entity.ArchiveEntry;
import com.dradenix.mod.menu.ArchiveMenu;
import com.dradenix.mod.network.ArchiveActionPacket;
import com.dradenix.mod.network.ArchiveAddEntryPacket;
import com.dradenix.mod.network.ArchiveImportPacket;
import com.dradenix.mod.network.ModNetwork;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

/**
 * Writable archive of categories (each a list of dated entries) tied to one
 * {@link ArchiveBlockEntity}. The panel, lists and overlays are drawn with
 * plain color fills.
 */
public class ArchiveScreen extends Screen implements MenuAccess<ArchiveMenu> {

    /**
     * Panel size in pixels; the panel is centred from these values, so changing them moves every
     * column, list and footer control, since all positions derive from leftPos and topPos.
     */
    private static final int PANEL_WIDTH = 356;
    private static final int PANEL_HEIGHT = 240;

    /**
     * Vertical layout: a 34 px header, lists starting 16 px below it at topPos + 50, ten 15 px
     * rows (150 px, ending at topPos + 200) and a 28 px footer starting at topPos + 212. The
     * columns sit at leftPos + 14 and leftPos + 186, leaving a 14 px margin on each side of the
     * 356 px panel.
     */
    private static final int HEADER_HEIGHT = 34;
    private static final int COLUMN_WIDTH = 156;
    private static final int COLUMN_GAP = 16;
    private static final int ROW_HEIGHT = 15;
    private static final int ROWS_VISIBLE = 10;
    private static final int FOOTER_HEIGHT = 28;

    /**
     * Fill colours carry alpha in the top byte; COLOR_ROW_STRIPE and COLOR_LIST_BG are translucent
     * black that darkens whatever is beneath. The last five have no alpha byte and are only passed
     * as text colours.
     */
    private static final int COLOR_PANEL_OUTER = 0xFF120A06;
    private static final int COLOR_PANEL_BORDER = 0xFF6B4A2A;
    private static final int COLOR_PANEL_INNER = 0xFF2B1D10;
    private static final int COLOR_HEADER = 0xFF3E2A17;
    private static final int COLOR_ROW_STRIPE = 0x30000000;
    private static final int COLOR_LIST_BG = 0x66000000;
    private static final int COLOR_TITLE = 0xF0DDBB;
    private static final int COLOR_HEADING = 0xE0B878;
    private static final int COLOR_TEXT = 0xE8D9B0;
    private static final int COLOR_MUTED = 0x8A7A64;
    private static final int COLOR_DATE = 0xA89A82;

    /**
     * Entry form overlay size; it is placed at leftPos + 28 and topPos - 16, so its 272 px height
     * reaches from 16 px above the panel to 16 px below it.
     */
    private static final int FORM_WIDTH = 300;
    private static final int FORM_HEIGHT = 272;
    /**
     * The hue bar shares the square's 130 px width, and both widths divide the mouse offset to map
     * it onto 0..1.
     */
    private static final int SV_SQUARE_SIZE_W = 130;
    private static final int SV_SQUARE_SIZE_H = 80;
    private static final int HUE_BAR_HEIGHT = 12;

    private final ArchiveMenu menu;

    /**
     * Top-left corner of the panel, recomputed on each initialisation; every layout helper below
     * derives its coordinates from these two values.
     */
    private int leftPos, topPos;

    /**
     * Null means no category is selected, in which case the right column shows a prompt and the
     * New Entry button is inactive; rebuildRows resets it to null when the named category no
     * longer exists.
     */
    private String selectedCategory = null;
    private int categoryScroll = 0;
    private int entryScroll = 0;
    /**
     * Last categories-map hash seen by the per-tick check; starting at Integer.MIN_VALUE makes any
     * differing hash trigger a rebuild on the first check.
     */
    private int lastDataVersion = Integer.MIN_VALUE;

    private EditBox newCategoryBox;
    private Button newEntryButton;

    /**
     * Widgets are split by lifetime: persistent ones are built at initialisation, dynamic ones are
     * replaced by each rebuildRows, and the form and rename lists hold overlay widgets. Each
     * widget is also registered with the screen, so removal has to clear both the list and the
     * screen registration.
     */
    private final List<AbstractWidget> persistentWidgets = new ArrayList<>();
    private final List<AbstractWidget> dynamicWidgets = new ArrayList<>();

    private boolean entryFormOpen = false;
    private EditBox formTitleBox, formDateBox, formNoteBox, formHexBox;
    /**
     * Set only while updateColorFromPicker writes the hex box, so onHexTyped ignores text the
     * picker produced itself.
     */
    private boolean updatingHexBox = false;
    /**
     * Picker state in HSB, each component 0..1; formColor is the 24-bit RGB sent with a new entry,
     * with no alpha byte.
     */
    private float pickerHue = 0f, pickerSat = 1f, pickerVal = 1f;
    private int formColor = 0xFFFFFF;
    /**
     * Set by a click that lands inside the square or the hue bar and cleared on release; while
     * set, drag events keep updating the picker even after the mouse leaves that area.
     */
    private boolean draggingSquare = false, draggingHue = false;
    private final List<AbstractWidget> formWidgets = new ArrayList<>();

    private boolean renameOpen = false;
    private String renameCategoryTarget = null;
    /**
     * -1 means the rename targets the category itself; 0 or more is the index of an entry inside
     * renameCategoryTarget.
     */
    private int renameEntryIndex = -1;
    private EditBox renameBox;
    private final List<AbstractWidget> renameWidgets = new ArrayList<>();

    /**
     * The focused text field and its contents, captured so the same field
     * (and any overlay it belongs to) can be reopened and refocused later.
     */
    public static final class FocusSnapshot {
        /**
         * Identifies which text field was focused, and through it which overlay has to be reopened
         * on restore.
         */
        enum Kind { NEW_CATEGORY, ENTRY_TITLE, ENTRY_DATE, ENTRY_NOTE, ENTRY_HEX, RENAME }
        final Kind kind;
        final String text;
        /**
         * renameCategory and renameEntryIndex are only filled for RENAME; color is only meaningful
         * for the entry-form kinds and is 0 otherwise.
         */
        final String renameCategory;
        final int renameEntryIndex;
        final int color;

        FocusSnapshot(Kind kind, String text, String renameCategory, int renameEntryIndex, int color) {
            this.kind = kind;
            this.text = text;
            this.renameCategory = renameCategory;
            this.renameEntryIndex = renameEntryIndex;
            this.color = color;
        }
    }

    /**
     * pendingPreInsertedChar swallows exactly one later character event; closedLegitimately
     * records a close made through m_7379_. Both are reset on each initialisation.
     */
    private boolean pendingPreInsertedChar = false;
    private boolean closedLegitimately = false;

    public ArchiveScreen(ArchiveMenu menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    public ArchiveMenu m_6262_() {
        return this.menu;
    }

    public boolean hasFocusedTextField() {
        GuiEventListener focused = m_7222_();
        // True only when the focused listener is an EditBox and its m_94204_ also returns true;
        // any other focused widget, or none, gives false.
        return focused instanceof EditBox editBox && editBox.m_94204_();
    }

    /**
     * Inserts a character directly into the currently focused EditBox and
     * marks it as already inserted, so the next {@link #m_5534_} call is
     * swallowed instead of inserting it a second time.
     */
    public void insertCharacterIntoFocused(char character) {
        GuiEventListener focused = m_7222_();
        if (focused instanceof EditBox editBox && editBox.m_94204_()) {
            // Modifiers are passed as 0. When nothing qualifies, nothing is inserted and the flag
            // stays unset, so the next character event goes through normally.
            editBox.m_5534_(character, 0);
            pendingPreInsertedChar = true;
        }
    }

    @Override
    public boolean m_5534_(char chr, int modifiers) {
        // The next character event is consumed whatever character it carries, then the flag is
        // cleared so later events reach the superclass.
        if (pendingPreInsertedChar) {
            pendingPreInsertedChar = false;
            return true;
        }
        return super.m_5534_(chr, modifiers);
    }

    public FocusSnapshot captureFocus() {
        GuiEventListener focused = m_7222_();
        // The rename box is checked first, then the entry form. While the form is open, focus on
        // any other widget gives null instead of falling through to the new-category box.
        if (renameOpen && focused == renameBox) {
            return new FocusSnapshot(FocusSnapshot.Kind.RENAME, renameBox.m_94155_(), renameCategoryTarget, renameEntryIndex, 0);
        }
        if (entryFormOpen) {
            if (focused == formTitleBox) return new FocusSnapshot(FocusSnapshot.Kind.ENTRY_TITLE, formTitleBox.m_94155_(), null, -1, formColor);
            if (focused == formDateBox) return new FocusSnapshot(FocusSnapshot.Kind.ENTRY_DATE, formDateBox.m_94155_(), null, -1, formColor);
            if (focused == formNoteBox) return new FocusSnapshot(FocusSnapshot.Kind.ENTRY_NOTE, formNoteBox.m_94155_(), null, -1, formColor);
            if (focused == formHexBox) return new FocusSnapshot(FocusSnapshot.Kind.ENTRY_HEX, formHexBox.m_94155_(), null, -1, formColor);
            return null;
        }
        if (focused == newCategoryBox) {
            return new FocusSnapshot(FocusSnapshot.Kind.NEW_CATEGORY, newCategoryBox.m_94155_(), null, -1, 0);
        }
        return null;
    }

    public void restoreFocus(FocusSnapshot snapshot) {
        if (snapshot == null) return;
        switch (snapshot.kind) {
            case NEW_CATEGORY -> {
                // newCategoryBox is assigned during initialisation, so this kind can only be
                // restored after the screen has been initialised.
                newCategoryBox.m_94144_(snapshot.text);
                m_264313_(newCategoryBox);
            }
            case ENTRY_TITLE, ENTRY_DATE, ENTRY_NOTE, ENTRY_HEX -> {
                // The flag is cleared first so that openEntryForm's early-return guard does not
                // skip rebuilding the form. openEntryForm still returns early when no category is
                // selected or a rename is open, so the body below runs only if the form really
                // opened. The title, date and note typed so far are carried over from the old form.
                String title = formTitleBox.m_94155_(), date = formDateBox.m_94155_(), note = formNoteBox.m_94155_();
                entryFormOpen = false;
                openEntryForm();
                if (entryFormOpen) {
                    formTitleBox.m_94144_(title);
                    formDateBox.m_94144_(date);
                    formNoteBox.m_94144_(note);
                    formColor = snapshot.color;
                    // The hex box is the fallback because the outer case already limits the kind
                    // to the four form fields.
                    EditBox target = switch (snapshot.kind) {
                        case ENTRY_TITLE -> formTitleBox;
                        case ENTRY_DATE -> formDateBox;
                        case ENTRY_NOTE -> formNoteBox;
                        default -> formHexBox;
                    };
                    target.m_94144_(snapshot.text);
                    m_264313_(target);
                }
            }
            case RENAME -> {
                // Cleared so the open methods' guard lets them run. An entry rename receives the
                // saved text as its initial text, while a category rename opens with the stored
                // category name and then has its text replaced by the saved text.
                renameOpen = false;
                if (snapshot.renameEntryIndex >= 0) {
                    openRenameEntry(snapshot.renameCategory, snapshot.renameEntryIndex, snapshot.text);
                } else {
                    openRenameCategory(snapshot.renameCategory);
                    renameBox.m_94144_(snapshot.text);
                }
                m_264313_(renameBox);
            }
        }
    }

    private ArchiveBlockEntity blockEntity() {
        return this.menu.getBlockEntity();
    }

    /**
     * The right column starts one column width plus the gap after the left one: 14 + 156 + 16 =
     * leftPos + 186.
     */
    private int leftColX() {
        return leftPos + 14;
    }

    private int rightColX() {
        return leftPos + 14 + COLUMN_WIDTH + COLUMN_GAP;
    }

    private int listTopY() {
        return topPos + HEADER_HEIGHT + 16;
    }

    @Override
    protected void m_7856_() {
        // The per-screen flags are reset here so a reinitialised screen starts with no swallowed
        // character and no recorded close.
        super.m_7856_();
        pendingPreInsertedChar = false;
        closedLegitimately = false;
        // Half of the leftover space goes on each side; for example, with f_96543_ at 456 the
        // panel starts at x 50.
        leftPos = (this.f_96543_ - PANEL_WIDTH) / 2;
        topPos = (this.f_96544_ - PANEL_HEIGHT) / 2;
        persistentWidgets.clear();

        // Footer controls sit 6 px below the footer line: topPos + 240 - 28 + 6 = topPos + 218.
        int footerY = topPos + PANEL_HEIGHT - FOOTER_HEIGHT + 6;
        int leftX = leftColX();
        int rightX = rightColX();

        // The box is 132 px wide (156 - 24), leaving room for the 22 px "+" button at leftX + 134.
        // Its 32-character cap matches the category rename limit.
        newCategoryBox = new EditBox(this.f_96547_, leftX, footerY, COLUMN_WIDTH - 24, 16, Component.m_237113_("new category"));
        newCategoryBox.m_94199_(32);
        addPersistent(newCategoryBox);
        addPersistent(Button.m_253074_(Component.m_237113_("+"), b -> submitNewCategory())
                .m_252987_(leftX + COLUMN_WIDTH - 22, footerY, 22, 16).m_253136_());

        newEntryButton = Button.m_253074_(Component.m_237113_("+ New Entry"), b -> openEntryForm())
                .m_252987_(rightX, footerY, COLUMN_WIDTH, 16).m_253136_();
        addPersistent(newEntryButton);

        // Export and Import share the header row at leftPos + 224 and leftPos + 286, each 58 px
        // wide, so Import ends 12 px before the right edge.
        addPersistent(Button.m_253074_(Component.m_237113_("Export"), b -> exportToClipboard())
                .m_252987_(leftPos + PANEL_WIDTH - 132, topPos + 10, 58, 16).m_253136_());
        addPersistent(Button.m_253074_(Component.m_237113_("Import"), b -> importFromClipboard())
                .m_252987_(leftPos + PANEL_WIDTH - 70, topPos + 10, 58, 16).m_253136_());

        // The rows are built last, after the persistent widgets have been registered.
        rebuildRows();
    }

    private void addPersistent(AbstractWidget widget) {
        persistentWidgets.add(widget);
        this.m_142416_(widget);
    }

    private void submitNewCategory() {
        // Input is trimmed and blank input is ignored. The packet carries an empty second string
        // and index 0, and the box is cleared at once; the new category appears once the per-tick
        // hash check sees it in the block entity.
        String value = newCategoryBox.m_94155_().trim();
        if (value.isEmpty()) return;
        ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(
                blockEntity().m_58899_(), ArchiveActionPacket.Action.ADD_CATEGORY, value, "", 0));
        newCategoryBox.m_94144_("");
    }

    private void exportToClipboard() {
        String nbt = blockEntity().exportToString();
        // The category count in the message comes from the local block entity, the same data
        // exportToString serialised.
        this.f_96541_.f_91068_.m_90911_(nbt);
        message(Component.m_237113_("Archive exported to clipboard (" + blockEntity().getCategories().size() + " categories)."));
    }

    private void importFromClipboard() {
        String clipboard = this.f_96541_.f_91068_.m_90876_();
        try {
            // The clipboard is parsed only to reject text TagParser cannot read; the parsed tag is
            // discarded and the raw string is what gets sent.
            TagParser.m_129359_(clipboard);
        } catch (Exception e) {
            message(Component.m_237113_("Clipboard does not contain valid archive data."));
            return;
        }
        ModNetwork.CHANNEL.sendToServer(new ArchiveImportPacket(blockEntity().m_58899_(), clipboard));
        // Reported as soon as the packet is sent; the client gets no confirmation that the server
        // applied it.
        message(Component.m_237113_("Archive imported from clipboard."));
    }

    private void message(Component component) {
        // Messages are silently dropped when either reference in the chain is null.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5661_(component, true);
        }
    }

    /**
     * Form anchor at leftPos + 28 and topPos - 16. The picker square sits at form x + 14 and form
     * y + 132 (topPos + 116), and the hue bar starts 10 px below the square's bottom, at topPos +
     * 206.
     */
    private int formBoxX() {
        return leftPos + 28;
    }

    private int formBoxY() {
        return topPos - 16;
    }

    private int svSquareX() {
        return formBoxX() + 14;
    }

    private int svSquareY() {
        return formBoxY() + 132;
    }

    private int hueBarY() {
        return svSquareY() + SV_SQUARE_SIZE_H + 10;
    }

    private void openEntryForm() {
        // Opening needs a selected category and no overlay already open; the flag is set before
        // anything else so a second call during setup returns early.
        if (selectedCategory == null || entryFormOpen || renameOpen) return;
        entryFormOpen = true;
        setWidgetsEnabled(persistentWidgets, false);
        setWidgetsEnabled(dynamicWidgets, false);

        int fx = formBoxX(), fy = formBoxY();
        // Fresh boxes are built on every open, so earlier text is lost unless restoreFocus copies
        // it over. The length caps are 48 for the title (the same as the entry rename limit), 32
        // for the date and 128 for the note.
        formTitleBox = new EditBox(this.f_96547_, fx + 12, fy + 32, FORM_WIDTH - 24, 16, Component.m_237113_("title"));
        formTitleBox.m_94199_(48);
        formDateBox = new EditBox(this.f_96547_, fx + 12, fy + 64, FORM_WIDTH - 24, 16, Component.m_237113_("date"));
        formDateBox.m_94199_(32);
        formNoteBox = new EditBox(this.f_96547_, fx + 12, fy + 96, FORM_WIDTH - 24, 16, Component.m_237113_("note"));
        formNoteBox.m_94199_(128);
        // The hex box sits right of the square at square x + 146. Its cap of 7 fits '#' plus six
        // digits, and onHexTyped receives its text changes.
        formHexBox = new EditBox(this.f_96547_, svSquareX() + SV_SQUARE_SIZE_W + 16, svSquareY() + 44, 86, 16, Component.m_237113_("hex"));
        formHexBox.m_94199_(7);
        formHexBox.m_94151_(this::onHexTyped);

        // The picker resets to hue 0, saturation 0 and value 1, which is white: formColor becomes
        // 0xFFFFFF and the hex box shows "#FFFFFF".
        pickerHue = 0f;
        pickerSat = 0f;
        pickerVal = 1f;
        updateColorFromPicker();

        addFormWidget(formTitleBox);
        addFormWidget(formDateBox);
        addFormWidget(formNoteBox);
        addFormWidget(formHexBox);
        // Save and Cancel share the form's bottom row at fy + 246, at fx + 24 and fx + 176, each
        // 100 px wide.
        addFormWidget(Button.m_253074_(Component.m_237113_("Save"), b -> submitEntryForm())
                .m_252987_(fx + 24, fy + FORM_HEIGHT - 26, 100, 18).m_253136_());
        addFormWidget(Button.m_253074_(Component.m_237113_("Cancel"), b -> closeEntryForm())
                .m_252987_(fx + FORM_WIDTH - 24 - 100, fy + FORM_HEIGHT - 26, 100, 18).m_253136_());
        m_264313_(formTitleBox);
    }

    private void addFormWidget(AbstractWidget widget) {
        formWidgets.add(widget);
        this.m_142416_(widget);
    }

    private void closeEntryForm() {
        entryFormOpen = false;
        // Form widgets are unregistered from the screen and the list is cleared, so the next open
        // starts with an empty list.
        for (AbstractWidget w : formWidgets) this.m_169411_(w);
        formWidgets.clear();
        setWidgetsEnabled(persistentWidgets, true);
        setWidgetsEnabled(dynamicWidgets, true);
        // setWidgetsEnabled has just forced every row and the New Entry button active, so
        // rebuilding restores the per-row states and reloads any data that changed while the
        // per-tick refresh was paused.
        rebuildRows();
    }

    private void submitEntryForm() {
        // Only the title is trimmed and required; date and note are sent as typed, even when
        // empty. The form closes without waiting for the server.
        String title = formTitleBox.m_94155_().trim();
        if (title.isEmpty() || selectedCategory == null) return;
        ModNetwork.CHANNEL.sendToServer(new ArchiveAddEntryPacket(
                blockEntity().m_58899_(), selectedCategory, title,
                formDateBox.m_94155_(), formNoteBox.m_94155_(), formColor));
        closeEntryForm();
    }

    /**
     * The rename overlay is 200 by 70 px at leftPos + 78 and topPos + 85, as drawn by
     * renderRenameBackground.
     */
    private int renameBoxX() {
        return leftPos + 78;
    }

    private int renameBoxY() {
        return topPos + 85;
    }

    private void openRenameCategory(String name) {
        if (entryFormOpen || renameOpen) return;
        renameOpen = true;
        renameCategoryTarget = name;
        renameEntryIndex = -1;
        // A category name is capped at 32 characters, the same as the new-category box.
        beginRename(name, 32);
    }

    private void openRenameEntry(String categoryName, int index, String currentTitle) {
        if (entryFormOpen || renameOpen) return;
        renameOpen = true;
        renameCategoryTarget = categoryName;
        renameEntryIndex = index;
        // An entry title is capped at 48 characters, the same as the form's title box.
        beginRename(currentTitle, 48);
    }

    private void beginRename(String initialText, int maxLength) {
        setWidgetsEnabled(persistentWidgets, false);
        setWidgetsEnabled(dynamicWidgets, false);
        int bx = renameBoxX(), by = renameBoxY();
        // The box is 176 px wide at bx + 12, with Save and Cancel below it, each 86 px wide.
        renameBox = new EditBox(this.f_96547_, bx + 12, by + 24, 176, 16, Component.m_237113_("rename"));
        renameBox.m_94199_(maxLength);
        renameBox.m_94144_(initialText);
        addRenameWidget(renameBox);
        addRenameWidget(Button.m_253074_(Component.m_237113_("Save"), b -> submitRename())
                .m_252987_(bx + 12, by + 46, 86, 18).m_253136_());
        addRenameWidget(Button.m_253074_(Component.m_237113_("Cancel"), b -> closeRename())
                .m_252987_(bx + 102, by + 46, 86, 18).m_253136_());
        m_264313_(renameBox);
    }

    private void addRenameWidget(AbstractWidget widget) {
        renameWidgets.add(widget);
        this.m_142416_(widget);
    }

    private void closeRename() {
        renameOpen = false;
        renameCategoryTarget = null;
        renameEntryIndex = -1;
        // Mirrors closeEntryForm: the overlay widgets are removed from the screen and the list,
        // the base widgets are re-enabled and the rows are rebuilt.
        for (AbstractWidget w : renameWidgets) this.m_169411_(w);
        renameWidgets.clear();
        setWidgetsEnabled(persistentWidgets, true);
        setWidgetsEnabled(dynamicWidgets, true);
        rebuildRows();
    }

    private void submitRename() {
        // A blank name leaves the overlay open and sends nothing.
        String newValue = renameBox.m_94155_().trim();
        if (newValue.isEmpty()) return;
        if (renameEntryIndex >= 0) {
            ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(
                    blockEntity().m_58899_(), ArchiveActionPacket.Action.RENAME_ENTRY,
                    renameCategoryTarget, newValue, renameEntryIndex));
        } else {
            // The old name is kept because the packet identifies the category by it. The selection
            // follows the rename only when it pointed at that category.
            String oldName = renameCategoryTarget;
            ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(
                    blockEntity().m_58899_(), ArchiveActionPacket.Action.RENAME_CATEGORY,
                    oldName, newValue, 0));
            if (oldName.equals(selectedCategory)) selectedCategory = newValue;
        }
        closeRename();
    }

    /**
     * Each widget gets the same value in both f_93624_ and f_93623_. Closing an overlay passes
     * true to every widget, including ones rebuildRows had deactivated, so rebuildRows has to run
     * afterwards.
     */
    private static void setWidgetsEnabled(List<AbstractWidget> widgets, boolean enabled) {
        for (AbstractWidget w : widgets) {
            w.f_93624_ = enabled;
            w.f_93623_ = enabled;
        }
    }

    private void updateColorFromPicker() {
        // HSBtoRGB returns an opaque ARGB value, and the mask keeps only the RGB bits; for
        // example, hue 0, saturation 1 and value 1 give 0xFF0000, written as "#FF0000".
        formColor = java.awt.Color.HSBtoRGB(pickerHue, pickerSat, pickerVal) & 0xFFFFFF;
        if (formHexBox != null) {
            updatingHexBox = true;
            formHexBox.m_94144_(String.format("#%06X", formColor));
            updatingHexBox = false;
        }
    }

    private void onHexTyped(String text) {
        if (updatingHexBox) return;
        // A leading '#' is optional. Any other length or a non-hex digit is ignored and keeps the
        // previous colour, so a partial value such as "#3A7" changes nothing.
        String hex = text.startsWith("#") ? text.substring(1) : text;
        if (hex.length() != 6 || !hex.matches("[0-9A-Fa-f]{6}")) return;
        // A valid value such as "3A7FFF" sets formColor to 0x3A7FFF, and the picker components are
        // moved to its HSB form so the crosshair and hue marker follow the typed colour.
        formColor = Integer.parseInt(hex, 16);
        float[] hsb = new float[3];
        java.awt.Color.RGBtoHSB((formColor >> 16) & 0xFF, (formColor >> 8) & 0xFF, formColor & 0xFF, hsb);
        pickerHue = hsb[0];
        pickerSat = hsb[1];
        pickerVal = hsb[2];
    }

    private boolean handleSquareInteraction(double mouseX, double mouseY) {
        int sx = svSquareX(), sy = svSquareY();
        // Bounds are half-open: the pixel column at sx + 130 is already outside.
        if (mouseX < sx || mouseX >= sx + SV_SQUARE_SIZE_W || mouseY < sy || mouseY >= sy + SV_SQUARE_SIZE_H) return false;
        // Saturation grows left to right and value falls top to bottom; for example, a click at sx
        // + 65 and sy + 20 gives saturation 0.5 and value 0.75.
        pickerSat = (float) Math.max(0, Math.min(1, (mouseX - sx) / SV_SQUARE_SIZE_W));
        pickerVal = 1f - (float) Math.max(0, Math.min(1, (mouseY - sy) / SV_SQUARE_SIZE_H));
        updateColorFromPicker();
        return true;
    }

    private boolean handleHueInteraction(double mouseX, double mouseY) {
        int sx = svSquareX(), hy = hueBarY();
        if (mouseX < sx || mouseX >= sx + SV_SQUARE_SIZE_W || mouseY < hy || mouseY >= hy + HUE_BAR_HEIGHT) return false;
        // Only the horizontal position matters; a click at sx + 26 gives hue 0.2.
        pickerHue = (float) Math.max(0, Math.min(1, (mouseX - sx) / SV_SQUARE_SIZE_W));
        updateColorFromPicker();
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button, and only while the form is open, reaches the picker. The square is
        // tested before the hue bar, and a hit consumes the click so no widget sees it.
        if (entryFormOpen && button == 0) {
            if (handleSquareInteraction(mouseX, mouseY)) {
                draggingSquare = true;
                return true;
            }
            if (handleHueInteraction(mouseX, mouseY)) {
                draggingHue = true;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (entryFormOpen && button == 0) {
            if (draggingSquare) {
                // Unlike the click path there is no bounds test here; clamping pins the values at
                // the edges, so a mouse 20 px left of the square gives saturation 0.
                pickerSat = (float) Math.max(0, Math.min(1, (mouseX - svSquareX()) / SV_SQUARE_SIZE_W));
                pickerVal = 1f - (float) Math.max(0, Math.min(1, (mouseY - svSquareY()) / SV_SQUARE_SIZE_H));
                updateColorFromPicker();
                return true;
            }
            if (draggingHue) {
                pickerHue = (float) Math.max(0, Math.min(1, (mouseX - svSquareX()) / SV_SQUARE_SIZE_W));
                updateColorFromPicker();
                return true;
            }
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Both flags are cleared on any button's release, so a drag ends even if the release comes
        // from a different button.
        draggingSquare = false;
        draggingHue = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    private List<String> categoryNames() {
        // A copy of the keys, in the map's own iteration order, which sets the order of the
        // category rows.
        return new ArrayList<>(blockEntity().getCategories().keySet());
    }

    private void rebuildRows() {
        // Old row widgets are unregistered before new ones are added; without this, stale buttons
        // for deleted rows would stay clickable.
        for (AbstractWidget w : dynamicWidgets) this.m_169411_(w);
        dynamicWidgets.clear();
        List<String> names = categoryNames();
        if (selectedCategory != null && !names.contains(selectedCategory)) {
            selectedCategory = null;
            entryScroll = 0;
        }

        // setWidgetsEnabled does not set this flag correctly for the button, so its active state
        // is recomputed here from the selection and the form state.
        if (newEntryButton != null) newEntryButton.f_93623_ = selectedCategory != null && !entryFormOpen;

        int leftX = leftColX();
        int rightX = rightColX();
        int top = listTopY();
        // Scroll is clamped to the overflow; for example, 13 categories allow a scroll of 3, and
        // if the list shrinks to 11 a scroll of 3 drops to 1.
        int maxCatScroll = Math.max(0, names.size() - ROWS_VISIBLE);
        categoryScroll = Math.min(categoryScroll, maxCatScroll);

        for (int i = 0; i < ROWS_VISIBLE && i + categoryScroll < names.size(); i++) {
            // Each lambda captures the category name, not the row position, so select, rename and
            // delete act on the right category after scrolling.
            final String name = names.get(i + categoryScroll);
            int y = top + i * ROW_HEIGHT;

            Button select = Button.m_253074_(Component.m_237113_(this.f_96547_.m_92834_(name, 100)),
                    b -> { selectedCategory = name; entryScroll = 0; rebuildRows(); })
                    .m_252987_(leftX, y, COLUMN_WIDTH - 34, 13).m_253136_();
            // The selected category's button has its f_93623_ cleared so it marks the current
            // selection.
            if (name.equals(selectedCategory)) select.f_93623_ = false;
            addDynamic(select);

            // The rename button sits at leftX + 124 (14 px) and delete at leftX + 140 (16 px),
            // after the 122 px select button.
            addDynamic(Button.m_253074_(Component.m_237113_("e"), b -> openRenameCategory(name))
                    .m_252987_(leftX + COLUMN_WIDTH - 32, y, 14, 13).m_253136_());

            addDynamic(Button.m_253074_(Component.m_237113_("x"), b ->
                            ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(
                                    blockEntity().m_58899_(), ArchiveActionPacket.Action.REMOVE_CATEGORY, name, "", 0)))
                    .m_252987_(leftX + COLUMN_WIDTH - 16, y, 16, 13).m_253136_());
        }

        // Scroll buttons exist only when there are more than ten categories; they sit 3 px under
        // the list and move one row per click. maxCatScroll is captured when they are built.
        if (maxCatScroll > 0) {
            int scrollY = top + ROWS_VISIBLE * ROW_HEIGHT + 3;
            Button up = Button.m_253074_(Component.m_237113_("^"), b -> { categoryScroll = Math.max(0, categoryScroll - 1); rebuildRows(); })
                    .m_252987_(leftX, scrollY, 24, 13).m_253136_();
            Button down = Button.m_253074_(Component.m_237113_("v"), b -> { categoryScroll = Math.min(maxCatScroll, categoryScroll + 1); rebuildRows(); })
                    .m_252987_(leftX + 28, scrollY, 24, 13).m_253136_();
            up.f_93623_ = categoryScroll > 0;
            down.f_93623_ = categoryScroll < maxCatScroll;
            addDynamic(up);
            addDynamic(down);
        }

        if (selectedCategory != null) {
            List<ArchiveEntry> entries = blockEntity().getCategories().getOrDefault(selectedCategory, List.of());
            int maxEntryScroll = Math.max(0, entries.size() - ROWS_VISIBLE);
            entryScroll = Math.min(entryScroll, maxEntryScroll);

            // Only the rename and delete buttons are widgets; the swatch, title and date for the
            // same rows are drawn by renderPanelText at matching y positions.
            for (int i = 0; i < ROWS_VISIBLE && i + entryScroll < entries.size(); i++) {
                // The absolute entry index is captured; for example, the second visible row with a
                // scroll of 3 is entry 4.
                int index = i + entryScroll;
                int y = top + i * ROW_HEIGHT;
                String entryTitle = entries.get(index).title();

                // These lambdas read selectedCategory when clicked, not when built.
                addDynamic(Button.m_253074_(Component.m_237113_("e"), b -> openRenameEntry(selectedCategory, index, entryTitle))
                        .m_252987_(rightX + COLUMN_WIDTH - 34, y, 14, 13).m_253136_());
                addDynamic(Button.m_253074_(Component.m_237113_("x"), b ->
                                ModNetwork.CHANNEL.sendToServer(new ArchiveActionPacket(
                                        blockEntity().m_58899_(), ArchiveActionPacket.Action.REMOVE_ENTRY,
                                        selectedCategory, "", index)))
                        .m_252987_(rightX + COLUMN_WIDTH - 16, y, 16, 13).m_253136_());
            }

            if (maxEntryScroll > 0) {
                int scrollY = top + ROWS_VISIBLE * ROW_HEIGHT + 3;
                Button up = Button.m_253074_(Component.m_237113_("^"), b -> { entryScroll = Math.max(0, entryScroll - 1); rebuildRows(); })
                        .m_252987_(rightX, scrollY, 24, 13).m_253136_();
                Button down = Button.m_253074_(Component.m_237113_("v"), b -> { entryScroll = Math.min(maxEntryScroll, entryScroll + 1); rebuildRows(); })
                        .m_252987_(rightX + 28, scrollY, 24, 13).m_253136_();
                up.f_93623_ = entryScroll > 0;
                down.f_93623_ = entryScroll < maxEntryScroll;
                addDynamic(up);
                addDynamic(down);
            }
        }
    }

    private void addDynamic(AbstractWidget widget) {
        dynamicWidgets.add(widget);
        this.m_142416_(widget);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // Refresh is paused while an overlay is open, because rebuilding would re-register base
        // widgets the overlay had disabled; each overlay's close rebuilds the rows instead.
        if (entryFormOpen || renameOpen) return;
        // The map's hashCode is the only change signal, so data changes reach the screen through
        // this check after the server updates the block entity.
        int version = blockEntity().getCategories().hashCode();
        if (version != lastDataVersion) {
            lastDataVersion = version;
            rebuildRows();
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // An open rename takes precedence over the entry form, which takes precedence over the
        // new-category box.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            if (renameOpen) { submitRename(); return true; }
            if (entryFormOpen) {
                // Enter in the hex box goes to the superclass instead of saving the form.
                if (formHexBox != null && formHexBox.m_93696_()) {
                    return super.m_7933_(keyCode, scanCode, modifiers);
                }
                submitEntryForm();
                return true;
            }
            // Enter submits a category only when that box has focus; otherwise the key falls
            // through to the superclass.
            if (newCategoryBox.m_93696_()) {
                submitNewCategory();
                return true;
            }
        }
        // Escape closes an open overlay and is consumed, so it does not reach the superclass while
        // an overlay is up.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && renameOpen) {
            closeRename();
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && entryFormOpen) {
            closeEntryForm();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        // The flag is set before the other two calls and is cleared again only by the next
        // initialisation.
        closedLegitimately = true;
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    /**
     * Whether this screen has been closed through {@link #m_7379_} since it
     * was last initialised.
     */
    public boolean wasClosedLegitimately() {
        return closedLegitimately;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Overlay backgrounds are drawn before the superclass pass and overlay text after it, so
        // the widgets appear between the dimmed backdrop and the picker. The list text is drawn
        // only when no overlay is open.
        this.m_280273_(graphics);
        renderPanel(graphics);

        if (entryFormOpen) {
            renderEntryFormBackground(graphics);
        } else if (renameOpen) {
            renderRenameBackground(graphics);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        if (entryFormOpen) {
            renderEntryFormPicker(graphics);
        } else if (!renameOpen) {
            renderPanelText(graphics, mouseX, mouseY);
        }
    }

    private void renderRenameBackground(GuiGraphics g) {
        int fx = renameBoxX(), fy = renameBoxY(), fw = 200, fh = 70;
        // A full-screen translucent black fill dims the panel behind the overlay, and the 3 px
        // border rectangle shows around the inner fill drawn over it.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0000000);
        g.m_280509_(fx - 3, fy - 3, fx + fw + 3, fy + fh + 3, COLOR_PANEL_BORDER);
        g.m_280509_(fx, fy, fx + fw, fy + fh, COLOR_PANEL_INNER);
        // The heading's translation key depends on whether an entry or a category is being
        // renamed.
        String title = renameEntryIndex >= 0 ? "gui.dradenix.archive.rename_entry" : "gui.dradenix.archive.rename_category";
        g.m_280614_(this.f_96547_, Component.m_237115_(title), fx + 12, fy + 8, COLOR_TITLE, false);
    }

    private void renderPanel(GuiGraphics g) {
        // Nested fills leave a 2 px outer band and a 2 px border band around the inner panel.
        g.m_280509_(leftPos - 4, topPos - 4, leftPos + PANEL_WIDTH + 4, topPos + PANEL_HEIGHT + 4, COLOR_PANEL_OUTER);
        g.m_280509_(leftPos - 2, topPos - 2, leftPos + PANEL_WIDTH + 2, topPos + PANEL_HEIGHT + 2, COLOR_PANEL_BORDER);
        g.m_280509_(leftPos, topPos, leftPos + PANEL_WIDTH, topPos + PANEL_HEIGHT, COLOR_PANEL_INNER);
        g.m_280509_(leftPos, topPos, leftPos + PANEL_WIDTH, topPos + HEADER_HEIGHT, COLOR_HEADER);
        g.m_280509_(leftPos, topPos + HEADER_HEIGHT, leftPos + PANEL_WIDTH, topPos + HEADER_HEIGHT + 1, COLOR_PANEL_BORDER);

        int leftX = leftColX(), rightX = rightColX(), top = listTopY();
        int listBottom = top + ROWS_VISIBLE * ROW_HEIGHT;
        // List backgrounds start 3 px left of each column and end 1 px short of its width, 3 px
        // above the first row and 1 px below the tenth.
        g.m_280509_(leftX - 3, top - 3, leftX + COLUMN_WIDTH - 1, listBottom + 1, COLOR_LIST_BG);
        g.m_280509_(rightX - 3, top - 3, rightX + COLUMN_WIDTH - 1, listBottom + 1, COLOR_LIST_BG);

        // Stripes go on rows 0, 2, 4, 6 and 8, starting with the top row.
        for (int i = 0; i < ROWS_VISIBLE; i += 2) {
            int y = top + i * ROW_HEIGHT;
            g.m_280509_(leftX - 3, y, leftX + COLUMN_WIDTH - 1, y + ROW_HEIGHT, COLOR_ROW_STRIPE);
            g.m_280509_(rightX - 3, y, rightX + COLUMN_WIDTH - 1, y + ROW_HEIGHT, COLOR_ROW_STRIPE);
        }

        // The divider is centred in the gap; for the left column end at leftPos + 170 and the
        // right start at leftPos + 186 it lands at leftPos + 178.
        int dividerX = (leftX + COLUMN_WIDTH + rightX) / 2;
        g.m_280509_(dividerX, topPos + HEADER_HEIGHT + 6, dividerX + 1, topPos + PANEL_HEIGHT - FOOTER_HEIGHT, COLOR_PANEL_BORDER);
        g.m_280509_(leftPos, topPos + PANEL_HEIGHT - FOOTER_HEIGHT, leftPos + PANEL_WIDTH, topPos + PANEL_HEIGHT - FOOTER_HEIGHT + 1, COLOR_PANEL_BORDER);
    }

    private void renderPanelText(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(this.f_96547_, this.f_96539_, leftPos + 10, topPos + 12, COLOR_TITLE, false);

        // Both column headings sit 4 px under the header line, at topPos + 38.
        int leftX = leftColX(), rightX = rightColX(), headerY = topPos + HEADER_HEIGHT + 4;
        g.m_280614_(this.f_96547_, Component.m_237115_("gui.dradenix.archive.categories"), leftX, headerY, COLOR_HEADING, false);
        g.m_280614_(this.f_96547_, Component.m_237115_("gui.dradenix.archive.entries"), rightX, headerY, COLOR_HEADING, false);

        if (selectedCategory == null) {
            g.m_280614_(this.f_96547_, Component.m_237115_("gui.dradenix.archive.select_category"),
                    rightX, listTopY() + 2, COLOR_MUTED, false);
            return;
        }

        List<ArchiveEntry> entries = blockEntity().getCategories().getOrDefault(selectedCategory, List.of());
        int top = listTopY();
        String hoveredNote = null;

        for (int i = 0; i < ROWS_VISIBLE && i + entryScroll < entries.size(); i++) {
            ArchiveEntry entry = entries.get(i + entryScroll);
            int y = top + i * ROW_HEIGHT;

            // The 9 px colour swatch is forced opaque, because entry colours hold only RGB.
            g.m_280509_(rightX - 2, y + 2, rightX + 7, y + ROW_HEIGHT - 2, 0xFF000000 | entry.color());

            // The date is appended with two spaces and parentheses only when present, and cut to
            // the space left before rightX + 120, where the row buttons start; for example, a
            // title 60 px wide starts the date at rightX + 72 with at most 48 px.
            String datePart = entry.date().isEmpty() ? "" : "  (" + entry.date() + ")";
            String title = this.f_96547_.m_92834_(entry.title(), COLUMN_WIDTH - 52);
            g.m_280056_(this.f_96547_, title, rightX + 12, y + 3, COLOR_TEXT, false);
            if (!datePart.isEmpty()) {
                int titleWidth = this.f_96547_.m_92895_(title);
                int dateX = rightX + 12 + titleWidth;
                int maxDateWidth = Math.max(0, rightX + COLUMN_WIDTH - 36 - dateX);
                g.m_280056_(this.f_96547_, this.f_96547_.m_92834_(datePart, maxDateWidth), dateX, y + 3, COLOR_DATE, false);
            }

            // The hover area covers the row's text area only, not its buttons; rows without a note
            // show no tooltip.
            if (!entry.note().isEmpty() && mouseX >= rightX - 3 && mouseX < rightX + COLUMN_WIDTH - 36 && mouseY >= y && mouseY < y + ROW_HEIGHT) {
                hoveredNote = entry.note();
            }
        }

        // The tooltip is drawn after the loop so it appears above every row.
        if (hoveredNote != null) {
            g.m_280557_(this.f_96547_, Component.m_237113_(hoveredNote), mouseX, mouseY);
        }
    }

    private void renderEntryFormBackground(GuiGraphics g) {
        int fx = formBoxX(), fy = formBoxY();
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0000000);
        g.m_280509_(fx - 3, fy - 3, fx + FORM_WIDTH + 3, fy + FORM_HEIGHT + 3, COLOR_PANEL_BORDER);
        g.m_280509_(fx, fy, fx + FORM_WIDTH, fy + FORM_HEIGHT, COLOR_PANEL_INNER);

        // Each label sits 10 px above the box or picker it names.
        g.m_280614_(this.f_96547_, Component.m_237113_("New Entry"), fx + 12, fy + 8, COLOR_TITLE, false);
        g.m_280614_(this.f_96547_, Component.m_237113_("Title"), fx + 12, fy + 22, COLOR_HEADING, false);
        g.m_280614_(this.f_96547_, Component.m_237113_("Date"), fx + 12, fy + 54, COLOR_HEADING, false);
        g.m_280614_(this.f_96547_, Component.m_237113_("Note"), fx + 12, fy + 86, COLOR_HEADING, false);
        g.m_280614_(this.f_96547_, Component.m_237113_("Color"), fx + 12, fy + 118, COLOR_HEADING, false);
        g.m_280614_(this.f_96547_, Component.m_237113_("Hex"), svSquareX() + SV_SQUARE_SIZE_W + 16, svSquareY() + 32, COLOR_HEADING, false);
    }

    private void renderEntryFormPicker(GuiGraphics g) {
        int sx = svSquareX(), sy = svSquareY();
        // Each of the 130 one-pixel columns uses the current hue mixed with white by its
        // saturation, i / 129, as its first colour and opaque black as its second, so column 0
        // starts white and column 129 starts at the pure hue.
        int hueRgb = java.awt.Color.HSBtoRGB(pickerHue, 1f, 1f) & 0xFFFFFF;
        int steps = SV_SQUARE_SIZE_W;
        for (int i = 0; i < steps; i++) {
            float sat = i / (float) (steps - 1);
            int col = mixWhite(hueRgb, sat);
            g.m_280024_(sx + i, sy, sx + i + 1, sy + SV_SQUARE_SIZE_H, 0xFF000000 | col, 0xFF000000);
        }
        // The four 1 px border strips are drawn after the columns so they frame them.
        g.m_280509_(sx - 1, sy - 1, sx + SV_SQUARE_SIZE_W + 1, sy, COLOR_PANEL_BORDER);
        g.m_280509_(sx - 1, sy + SV_SQUARE_SIZE_H, sx + SV_SQUARE_SIZE_W + 1, sy + SV_SQUARE_SIZE_H + 1, COLOR_PANEL_BORDER);
        g.m_280509_(sx - 1, sy, sx, sy + SV_SQUARE_SIZE_H, COLOR_PANEL_BORDER);
        g.m_280509_(sx + SV_SQUARE_SIZE_W, sy, sx + SV_SQUARE_SIZE_W + 1, sy + SV_SQUARE_SIZE_H, COLOR_PANEL_BORDER);
        // The crosshair follows saturation horizontally and value vertically, the inverse of the
        // click mapping.
        drawCrosshair(g, sx + Math.round(pickerSat * SV_SQUARE_SIZE_W), sy + Math.round((1f - pickerVal) * SV_SQUARE_SIZE_H));

        int hy = hueBarY();
        int hueSteps = SV_SQUARE_SIZE_W;
        // The frame goes under the bar, as the swatch's does below.
        g.m_280509_(sx - 1, hy - 1, sx + SV_SQUARE_SIZE_W + 1, hy + HUE_BAR_HEIGHT + 1, COLOR_PANEL_BORDER);
        for (int i = 0; i < hueSteps; i++) {
            float h = i / (float) (hueSteps - 1);
            int col = java.awt.Color.HSBtoRGB(h, 1f, 1f);
            g.m_280509_(sx + i, hy, sx + i + 1, hy + HUE_BAR_HEIGHT, 0xFF000000 | col);
        }
        g.m_280509_(sx - 1, hy, sx, hy + HUE_BAR_HEIGHT, COLOR_PANEL_BORDER);
        g.m_280509_(sx + SV_SQUARE_SIZE_W, hy, sx + SV_SQUARE_SIZE_W + 1, hy + HUE_BAR_HEIGHT, COLOR_PANEL_BORDER);
        // The marker is a 3 px white bar with a 1 px centre in the pure hue, extending 2 px above
        // and below the bar.
        int hueMarkerX = sx + Math.round(pickerHue * SV_SQUARE_SIZE_W);
        g.m_280509_(hueMarkerX - 1, hy - 2, hueMarkerX + 2, hy + HUE_BAR_HEIGHT + 2, 0xFFFFFFFF);
        g.m_280509_(hueMarkerX, hy - 1, hueMarkerX + 1, hy + HUE_BAR_HEIGHT + 1, 0xFF000000 | java.awt.Color.HSBtoRGB(pickerHue, 1f, 1f) & 0xFFFFFF);

        // The 40 by 24 px swatch right of the square shows formColor, the value that will be
        // saved.
        int sw = 40, swx = sx + SV_SQUARE_SIZE_W + 16, swy = svSquareY();
        g.m_280509_(swx - 1, swy - 1, swx + sw + 1, swy + 25, COLOR_PANEL_BORDER);
        g.m_280509_(swx, swy, swx + sw, swy + 24, 0xFF000000 | formColor);
    }

    /**
     * Blends linearly from white at 0 to the given colour at 1; for example, 0xFF0000 at 0.5 gives
     * red 255 and green and blue round(127.5) = 128, that is 0xFF8080.
     */
    private static int mixWhite(int rgb, float sat) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        r = Math.round(255 + (r - 255) * sat);
        g = Math.round(255 + (g - 255) * sat);
        b = Math.round(255 + (b - 255) * sat);
        return (r << 16) | (g << 8) | b;
    }

    private static void drawCrosshair(GuiGraphics g, int cx, int cy) {
        // Four 1 px white strips form a hollow 7 by 7 square spanning cx - 3 to cx + 3, leaving
        // the centre pixel uncovered.
        g.m_280509_(cx - 3, cy - 3, cx + 4, cy - 2, 0xFFFFFFFF);
        g.m_280509_(cx - 3, cy + 2, cx + 4, cy + 3, 0xFFFFFFFF);
        g.m_280509_(cx - 3, cy - 2, cx - 2, cy + 2, 0xFFFFFFFF);
        g.m_280509_(cx + 3, cy - 2, cx + 4, cy + 2, 0xFFFFFFFF);
    }
}
