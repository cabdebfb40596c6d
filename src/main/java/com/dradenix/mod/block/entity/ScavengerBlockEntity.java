/*
 * Lets players trade with villagers in a large box around the block by placing the trade's cost in
 * two input slots. While at least one player has it open, serverTick reruns rescan on the next
 * tick after a flag or every 20 ticks, and rescan collects each in-stock offer the inputs satisfy.
 * A single match trades at once through tryExecute, while several become candidates that are
 * synced to clients and picked by chooseCandidate. tryExecute finds the villager and offer again
 * before taking the cost, so a candidate that went stale is dropped instead of traded.
 */
package com.dradenix.mod.block.entity;

import com.dradenix.mod.menu.ScavengerMenu;
import com.dradenix.mod.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ScavengerBlockEntity extends BlockEntity implements MenuProvider, Container {
    public static final int SLOT_INPUT_A = 0;
    public static final int SLOT_INPUT_B = 1;
    public static final int SLOT_OUTPUT_1 = 2;
    public static final int SLOT_OUTPUT_2 = 3;
    private static final int SLOT_COUNT = 4;

    /**
     * Half-extents of the search box in blocks, centred on this block: 256 horizontally, 384 up
     * and down.
     */
    private static final int HORIZONTAL_RADIUS = 256;
    private static final int VERTICAL_RADIUS = 384;
    /**
     * Ticks between periodic rescans while open; needsScan skips the wait.
     */
    private static final int RESCAN_INTERVAL_TICKS = 20;

    private NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
    /**
     * Number of players with the container open; scanning only runs while it is positive.
     */
    private int openCount = 0;
    private int ticksSinceScan = 0;
    /**
     * Set by slot changes, opening and a finished trade so the next tick rescans without waiting
     * for the interval.
     */
    private boolean needsScan = true;
    /**
     * Matches offered to clients for choosing; always replaced through setCandidates so each
     * change is synced.
     */
    private List<Candidate> candidates = new ArrayList<>();

    public ScavengerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SCAVENGER_TABLE.get(), pos, state);
    }

    /**
     * Casts to ServerLevel, so this must only run on the server.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, ScavengerBlockEntity be) {
        if (be.openCount <= 0) {
            return;
        }
        be.ticksSinceScan++;
        if (be.needsScan || be.ticksSinceScan >= RESCAN_INTERVAL_TICKS) {
            be.ticksSinceScan = 0;
            be.needsScan = false;
            be.rescan((ServerLevel) level);
        }
    }

    /**
     * Both inputs empty clears the list without scanning. Each match stores the offer's index in
     * the villager's list plus copies of its stacks, since the live stacks can change before the
     * player chooses.
     */
    private void rescan(ServerLevel level) {
        ItemStack inputA = items.get(SLOT_INPUT_A);
        ItemStack inputB = items.get(SLOT_INPUT_B);
        if (inputA.m_41619_() && inputB.m_41619_()) {
            setCandidates(new ArrayList<>());
            return;
        }
        List<Candidate> found = new ArrayList<>();
        AABB box = new AABB(f_58858_).m_82377_(HORIZONTAL_RADIUS, VERTICAL_RADIUS, HORIZONTAL_RADIUS);
        for (Villager villager : level.m_45976_(Villager.class, box)) {
            MerchantOffers offers = villager.m_6616_();
            for (int i = 0; i < offers.size(); i++) {
                MerchantOffer offer = offers.get(i);
                if (offer.m_45380_()) {
                    continue;
                }
                if (offer.m_45355_(inputA, inputB)) {
                    found.add(new Candidate(villager.m_20148_(),
                            villager.m_7755_().getString(), i,
                            offer.m_45358_().m_41777_(),
                            offer.m_45364_().m_41777_(),
                            offer.m_45370_()));
                }
            }
        }
        // One match goes straight to tryExecute; none or several replace the synced list, none
        // clearing it.
        if (found.size() == 1) {
            tryExecute(level, found.get(0));
        } else {
            setCandidates(found);
        }
    }

    /**
     * The index refers to the current candidates list; an index outside it is ignored.
     */
    public void chooseCandidate(ServerLevel level, int index) {
        if (index < 0 || index >= candidates.size()) {
            return;
        }
        tryExecute(level, candidates.get(index));
    }

    /**
     * Returns with nothing changed when neither output slot can take the result, so the trade is
     * tried again at the next rescan. A missing villager, vanished offer index, sold-out offer or
     * inputs no longer covering the cost clear the candidates instead.
     */
    private void tryExecute(ServerLevel level, Candidate candidate) {
        int outputSlot = findOutputSlot(candidate.result);
        if (outputSlot < 0) {
            return;
        }
        Entity entity = level.m_8791_(candidate.villagerId);
        if (!(entity instanceof Villager villager)) {
            setCandidates(new ArrayList<>());
            return;
        }
        MerchantOffers offers = villager.m_6616_();
        if (candidate.offerIndex < 0 || candidate.offerIndex >= offers.size()) {
            setCandidates(new ArrayList<>());
            return;
        }
        MerchantOffer offer = offers.get(candidate.offerIndex);
        ItemStack inputA = items.get(SLOT_INPUT_A);
        ItemStack inputB = items.get(SLOT_INPUT_B);
        if (offer.m_45380_() || !offer.m_45355_(inputA, inputB)) {
            setCandidates(new ArrayList<>());
            return;
        }
        // Takes the cost from the input stacks first, then grants a copy of the result. It records
        // the demand on the offer and notifies the villager, which counts the use and reacts as if
        // it had traded normally.
        offer.m_45361_(inputA, inputB);
        acceptOutput(outputSlot, offer.m_45370_());
        offer.m_45369_();
        villager.m_6996_(offer);
        // With candidates cleared and a rescan flagged, the next tick looks again, and if the
        // inputs still cover exactly one offer it trades again.
        setCandidates(new ArrayList<>());
        m_6596_();
        needsScan = true;
    }

    /**
     * Picks the first output slot that is empty or holds the same item and tags with room.
     * Example: slot 2 holding 63 of a 64-stack item cannot take 2 more, so slot 3 is tried; -1
     * means no room.
     */
    private int findOutputSlot(ItemStack stack) {
        for (int slot : new int[]{SLOT_OUTPUT_1, SLOT_OUTPUT_2}) {
            ItemStack existing = items.get(slot);
            if (existing.m_41619_()) {
                return slot;
            }
            if (ItemStack.m_150942_(existing, stack)
                    && existing.m_41613_() + stack.m_41613_() <= existing.m_41741_()) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Assumes the slot was chosen by findOutputSlot; an empty slot gets a copy so the offer's own
     * stack is not stored here.
     */
    private void acceptOutput(int slot, ItemStack stack) {
        ItemStack existing = items.get(slot);
        if (existing.m_41619_()) {
            items.set(slot, stack.m_41777_());
        } else {
            existing.m_41769_(stack.m_41613_());
        }
    }

    private void setCandidates(List<Candidate> candidates) {
        this.candidates = candidates;
        sync();
    }

    public List<Candidate> getCandidates() {
        return candidates;
    }

    /**
     * Each open flags a rescan so a newly opened screen gets fresh candidates on the next tick.
     */
    @Override
    public void m_5856_(Player player) {
        openCount++;
        needsScan = true;
    }

    /**
     * The count never goes below zero; when the last viewer closes, candidates are cleared and
     * synced.
     */
    @Override
    public void m_5785_(Player player) {
        if (openCount > 0) {
            openCount--;
        }
        if (openCount <= 0) {
            setCandidates(new ArrayList<>());
        }
    }

    /**
     * Marks the block entity changed and, on the server, sends a block update with flag 2 so
     * clients receive the update tag carrying the candidates.
     */
    private void sync() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 2);
        }
    }

    public int m_6643_() {
        return SLOT_COUNT;
    }

    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    /**
     * Any removal, including from an output slot, flags a rescan.
     */
    public ItemStack m_7407_(int slot, int amount) {
        needsScan = true;
        return ContainerHelper.m_18969_(items, slot, amount);
    }

    public ItemStack m_8016_(int slot) {
        needsScan = true;
        return ContainerHelper.m_18966_(items, slot);
    }

    /**
     * Oversized stacks are trimmed in place; only the input slots flag a rescan.
     */
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        if (slot == SLOT_INPUT_A || slot == SLOT_INPUT_B) {
            needsScan = true;
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this) {
            return false;
        }
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5,
                f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    public void m_6211_() {
        items.clear();
    }

    /**
     * Only the slots are saved; candidates travel solely in the update tag.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
    }

    /**
     * Candidates are read here too, so a client picks up the list from an update tag; a saved tag
     * has no Candidates entry and gives an empty list.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        candidates = readCandidates(tag);
    }

    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        tag.m_128365_("Candidates", writeCandidates(candidates));
        return tag;
    }

    /**
     * Stores each candidate as one compound: villager UUID, name, offer index and the three
     * stacks.
     */
    private static ListTag writeCandidates(List<Candidate> candidates) {
        ListTag list = new ListTag();
        for (Candidate c : candidates) {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("Uuid", c.villagerId);
            entry.m_128359_("Name", c.villagerName);
            entry.m_128405_("OfferIndex", c.offerIndex);
            entry.m_128365_("CostA", c.costA.m_41739_(new CompoundTag()));
            entry.m_128365_("CostB", c.costB.m_41739_(new CompoundTag()));
            entry.m_128365_("Result", c.result.m_41739_(new CompoundTag()));
            list.add(entry);
        }
        return list;
    }

    /**
     * Type 9 is the NBT list type and 10 the compound type; a missing or differently typed entry
     * gives an empty list.
     */
    private static List<Candidate> readCandidates(CompoundTag tag) {
        List<Candidate> list = new ArrayList<>();
        if (!tag.m_128425_("Candidates", 9)) {
            return list;
        }
        ListTag tagList = tag.m_128437_("Candidates", 10);
        for (int i = 0; i < tagList.size(); i++) {
            CompoundTag entry = tagList.m_128728_(i);
            UUID uuid = entry.m_128342_("Uuid");
            String name = entry.m_128461_("Name");
            int offerIndex = entry.m_128451_("OfferIndex");
            ItemStack costA = ItemStack.m_41712_(entry.m_128469_("CostA"));
            ItemStack costB = ItemStack.m_41712_(entry.m_128469_("CostB"));
            ItemStack result = ItemStack.m_41712_(entry.m_128469_("Result"));
            list.add(new Candidate(uuid, name, offerIndex, costA, costB, result));
        }
        return list;
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public Component m_5446_() {
        return Component.m_237115_("block.dradenix.salvage_table");
    }

    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) {
        return new ScavengerMenu(windowId, inventory, this);
    }

    /**
     * Snapshot of one matching offer at scan time; offerIndex is a position in the villager's
     * offer list, which tryExecute checks again before use.
     */
    public static final class Candidate {
        public final UUID villagerId;
        public final String villagerName;
        public final int offerIndex;
        public final ItemStack costA;
        public final ItemStack costB;
        public final ItemStack result;

        public Candidate(UUID villagerId, String villagerName, int offerIndex, ItemStack costA,
                ItemStack costB, ItemStack result) {
            this.villagerId = villagerId;
            this.villagerName = villagerName;
            this.offerIndex = offerIndex;
            this.costA = costA;
            this.costB = costB;
            this.result = result;
        }
    }
}
