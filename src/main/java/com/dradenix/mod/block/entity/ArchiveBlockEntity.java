/*
 * Stores named categories of ArchiveEntry records in insertion order and keeps them saved and
 * synced. Every public mutator validates its input against the size and length limits, changes the
 * map and then calls sync, which marks the entity changed and, when the level lacks the f_46443_
 * flag, sends a block update. A single NBT layout, a "Categories" list of compound tags that each
 * hold a name and an entries list, serves disk saves, the client update tag and the SNBT export
 * and import. The entity is also the menu provider for ArchiveMenu.
 */
package com.dradenix.mod.block.entity;

import com.dradenix.mod.menu.ArchiveMenu;
import com.dradenix.mod.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for the archive desk.
 *
 * <p>Entries live inside a LinkedHashMap<category, List<ArchiveEntry>> on the entity, so
 * categories keep their insertion order.
 */
public class ArchiveBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * The mutators and withinLimits enforce these caps; data loaded from disk by readCategories is
     * not checked against them.
     */
    private static final int MAX_CATEGORIES = 64;
    private static final int MAX_ENTRIES_PER_CATEGORY = 256;
    private static final int MAX_NAME_LENGTH = 32;
    private static final int MAX_TITLE_LENGTH = 48;
    private static final int MAX_DATE_LENGTH = 32;
    private static final int MAX_NOTE_LENGTH = 128;

    /**
     * LinkedHashMap keeps categories in the order they were added, and writeCategories saves them
     * in that order.
     */
    private final LinkedHashMap<String, List<ArchiveEntry>> categories = new LinkedHashMap<>();

    public ArchiveBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ARCHIVE_DESK.get(), pos, state);
    }

    // --------------------------------------------------------------------------
    // Public API
    // --------------------------------------------------------------------------

    public Map<String, List<ArchiveEntry>> getCategories() {
        // Returns the live map rather than a copy, so changes made through it bypass the limits
        // and never call sync.
        return categories;
    }

    public boolean addCategory(String name) {
        // The name is trimmed before any check, so "  Tools " is stored as "Tools". The call is
        // rejected when the trimmed name is empty, longer than 32 characters, already present, or
        // when 64 categories exist; a rejection returns false without syncing.
        String n = name.trim();
        if (n.isEmpty() || n.length() > MAX_NAME_LENGTH) return false;
        if (categories.containsKey(n)) return false;
        if (categories.size() >= MAX_CATEGORIES) return false;
        categories.put(n, new ArrayList<>());
        sync();
        return true;
    }

    public void removeCategory(String name) {
        // The name is matched as given, without trimming; sync runs only when a category was
        // actually removed.
        if (categories.remove(name) != null) {
            sync();
        }
    }

    public boolean renameCategory(String oldName, String newName) {
        String n = newName.trim();
        if (n.isEmpty() || n.length() > MAX_NAME_LENGTH) return false;
        // Renaming to the same trimmed name counts as a failure; oldName itself is never trimmed.
        if (n.equals(oldName)) return false;
        if (!categories.containsKey(oldName) || categories.containsKey(n)) return false;
        // Preserve insertion order by rebuilding the map.
        LinkedHashMap<String, List<ArchiveEntry>> rebuilt = new LinkedHashMap<>();
        // With categories A, B, C, renaming B to X gives A, X, C. A remove followed by a put would
        // have moved X to the end. The entry list object moves across unchanged.
        for (Map.Entry<String, List<ArchiveEntry>> e : categories.entrySet()) {
            rebuilt.put(e.getKey().equals(oldName) ? n : e.getKey(), e.getValue());
        }
        categories.clear();
        categories.putAll(rebuilt);
        sync();
        return true;
    }

    public boolean renameEntry(String category, int index, String newTitle) {
        String t = newTitle.trim();
        List<ArchiveEntry> entries = categories.get(category);
        // A rejected call changes nothing. For example, index 3 in a list of three entries fails
        // the bounds check.
        if (entries == null || index < 0 || index >= entries.size() || t.isEmpty() || t.length() > MAX_TITLE_LENGTH) {
            return false;
        }
        ArchiveEntry old = entries.get(index);
        // Records are immutable, so the entry is replaced with a new one that keeps its date, note
        // and colour.
        entries.set(index, new ArchiveEntry(t, old.date(), old.note(), old.color()));
        sync();
        return true;
    }

    public boolean addEntry(String category, String title, String date, String note, int color) {
        List<ArchiveEntry> entries = categories.get(category);
        String t = title.trim();
        // A title that is too long is rejected outright, while date and note are cut down instead;
        // colour is stored as given.
        if (entries == null || t.isEmpty() || t.length() > MAX_TITLE_LENGTH) return false;
        // The 256-entry cap applies to each category separately.
        if (entries.size() >= MAX_ENTRIES_PER_CATEGORY) return false;
        String d = trimToLength(date, MAX_DATE_LENGTH);
        String n = trimToLength(note, MAX_NOTE_LENGTH);
        entries.add(new ArchiveEntry(t, d, n, color));
        sync();
        return true;
    }

    private static String trimToLength(String value, int max) {
        String trimmed = value.trim();
        // Trims first, then cuts to max: a 40-character date is stored as its first 32 characters.
        return trimmed.length() > max ? trimmed.substring(0, max) : trimmed;
    }

    public void removeEntryAt(String category, int index) {
        // An unknown category or an out-of-range index is silently ignored, with no sync.
        List<ArchiveEntry> entries = categories.get(category);
        if (entries != null && index >= 0 && index < entries.size()) {
            entries.remove(index);
            sync();
        }
    }

    /**
     * After any mutation, mark the block entity changed (so it persists to disk) and, on the
     * server, send a block update to clients.
     */
    private void sync() {
        m_6596_();
        // The level is null until the entity is placed in one, and in that case only the changed
        // mark is set.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            // Flag 2: send the update to clients.
            f_58857_.m_7260_(f_58858_, state, state, 2);
        }
    }

    // --------------------------------------------------------------------------
    // Persistence
    // --------------------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Categories", writeCategories());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        readCategories(tag);
    }

    private void readCategories(CompoundTag tag) {
        // Clearing first makes a load or import replace the existing data rather than merge into
        // it.
        categories.clear();
        // 10 = compound tag type id
        ListTag catList = tag.m_128437_("Categories", 10);
        for (int i = 0; i < catList.size(); i++) {
            CompoundTag catTag = catList.m_128728_(i);
            String name = catTag.m_128461_("Name");
            List<ArchiveEntry> entries = new ArrayList<>();
            ListTag entryList = catTag.m_128437_("Entries", 10);
            for (int j = 0; j < entryList.size(); j++) {
                CompoundTag e = entryList.m_128728_(j);
                entries.add(new ArchiveEntry(
                    e.m_128461_("Title"),
                    e.m_128461_("Date"),
                    e.m_128461_("Note"),
                    e.m_128441_("Color") ? e.m_128451_("Color") : 0xFFFFFF
                ));
            }
            // If two categories in the tag share a name, the later entries overwrite the earlier
            // ones but keep the first one's position.
            categories.put(name, entries);
        }
    }

    // --------------------------------------------------------------------------
    // Export / import — SNBT string round-trip.
    // --------------------------------------------------------------------------

    public String exportToString() {
        // Uses the same list as saves, so importFromString can read an export back through
        // readCategories.
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Categories", writeCategories());
        return tag.toString();
    }

    public boolean importFromString(String data) {
        CompoundTag parsed;
        // Any parse failure returns false and leaves the map untouched.
        try {
            parsed = TagParser.m_129359_(data);
        } catch (Exception e) {
            return false;
        }
        // Validation runs before readCategories clears the map, so a rejected import keeps the
        // current data intact.
        if (!withinLimits(parsed)) {
            return false;
        }
        readCategories(parsed);
        sync();
        return true;
    }

    /**
     * Checks only counts and lengths: names and titles are not trimmed, and empty or duplicate
     * names and colours are not checked.
     */
    private static boolean withinLimits(CompoundTag tag) {
        ListTag catList = tag.m_128437_("Categories", 10);
        if (catList.size() > MAX_CATEGORIES) return false;
        for (int i = 0; i < catList.size(); i++) {
            CompoundTag catTag = catList.m_128728_(i);
            if (catTag.m_128461_("Name").length() > MAX_NAME_LENGTH) return false;
            ListTag entryList = catTag.m_128437_("Entries", 10);
            if (entryList.size() > MAX_ENTRIES_PER_CATEGORY) return false;
            for (int j = 0; j < entryList.size(); j++) {
                CompoundTag e = entryList.m_128728_(j);
                if (e.m_128461_("Title").length() > MAX_TITLE_LENGTH
                    || e.m_128461_("Date").length() > MAX_DATE_LENGTH
                    || e.m_128461_("Note").length() > MAX_NOTE_LENGTH) {
                    return false;
                }
            }
        }
        return true;
    }

    private ListTag writeCategories() {
        ListTag catList = new ListTag();
        // Iterating the LinkedHashMap writes categories in insertion order, so a save and reload
        // or an export and import keeps their order.
        for (Map.Entry<String, List<ArchiveEntry>> cat : categories.entrySet()) {
            CompoundTag catTag = new CompoundTag();
            catTag.m_128359_("Name", cat.getKey());
            ListTag entryList = new ListTag();
            for (ArchiveEntry entry : cat.getValue()) {
                CompoundTag e = new CompoundTag();
                e.m_128359_("Title", entry.title());
                e.m_128359_("Date", entry.date());
                e.m_128359_("Note", entry.note());
                e.m_128405_("Color", entry.color());
                entryList.add(e);
            }
            catTag.m_128365_("Entries", entryList);
            catList.add(catTag);
        }
        return catList;
    }

    // --------------------------------------------------------------------------
    // Client sync
    // --------------------------------------------------------------------------

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The update tag reuses the save method, so clients receive the full category list exactly
        // as it is written to disk.
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this entity, and its contents come from the update tag above.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // --------------------------------------------------------------------------
    // Menu integration
    // --------------------------------------------------------------------------

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.dradenix.archive_desk");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player player) {
        // Each menu gets a direct reference to this entity rather than a copy of its data.
        return new ArchiveMenu(windowId, inv, this);
    }
}
