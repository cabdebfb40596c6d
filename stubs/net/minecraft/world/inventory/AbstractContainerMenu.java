// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<int[]> dataSlots = new ArrayList<>();
    private final List<ContainerData> dataSources = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) dataSlots.add(new int[]{dataSources.size(), i});
        dataSources.add(data);
    }

    public int getDataCount() { return dataSlots.size(); }
    public int getData(int id) { return dataSources.get(dataSlots.get(id)[0]).m_6413_(dataSlots.get(id)[1]); }
    public void setData(int id, int value) { dataSources.get(dataSlots.get(id)[0]).m_8050_(dataSlots.get(id)[1], value); }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    protected static void m_38886_(ContainerData data, int count) {
        if (data.m_6499_() < count) throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + count);
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** The block at the access point is still the given block and the player is within 8 blocks of its centre. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    /** A stack still held on the cursor goes back to the player when the menu closes. */
    public void m_6877_(Player player) {
        // The stack goes back through Inventory.add even when not all of it fits, and the cursor
        // is cleared either way, so any leftover is not kept. The game places it back with
        // placeItemBackInInventory, drops what does not fit, and does this only on the server.
        if (!carried.m_41619_()) player.getInventory().add(carried);
        carried = ItemStack.f_41583_;
    }

    public ItemStack getCarried() { return carried; }

    /** Moves the stack into the slots [start, end): first onto matching stacks, then into an empty slot. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() || !ItemStack.m_150942_(stack, target)) continue;
                int max = slot.getMaxStackSize(stack);
                int total = target.m_41613_() + stack.m_41613_();
                if (total <= max) {
                    stack.m_41764_(0);
                    target.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (target.m_41613_() < max) {
                    stack.m_41774_(max - target.m_41613_());
                    target.m_41764_(max);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** A click on a slot: pick up or put down with the cursor, or shift-click to move the stack across. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Ids outside the slot list do nothing, including the game's outside-the-window id that
        // drops the cursor stack. The button is ignored too, so a right click takes or places the
        // whole stack where the game moves half or one.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
        } else if (type == ClickType.PICKUP) {
            ItemStack inSlot = slot.m_7993_();
            if (carried.m_41619_()) {
                if (!inSlot.m_41619_()) {
                    carried = slot.remove(inSlot.m_41613_());
                    slot.m_142406_(player, carried);
                }
            } else if (slot.m_5857_(carried)) {
                if (inSlot.m_41619_()) {
                    slot.m_5852_(carried.split(Math.min(carried.m_41613_(), slot.getMaxStackSize(carried))));
                } else if (ItemStack.m_150942_(inSlot, carried)) {
                    int moved = Math.min(carried.m_41613_(), slot.getMaxStackSize(carried) - inSlot.m_41613_());
                    inSlot.m_41769_(moved);
                    carried.m_41774_(moved);
                    slot.m_6654_();
                } else {
                    ItemStack held = carried;
                    carried = inSlot;
                    slot.m_5852_(held);
                }
            }
        }
    }

    /** Container sync: the client's menu takes the server's slot contents and data values. */
    public void broadcastTo(AbstractContainerMenu client) {
        for (int i = 0; i < f_38839_.size() && i < client.f_38839_.size(); i++) {
            ItemStack server = f_38839_.get(i).m_7993_(), local = client.f_38839_.get(i).m_7993_();
            if (!ItemStack.m_150942_(server, local) || server.m_41613_() != local.m_41613_()) client.f_38839_.get(i).m_5852_(server.m_41777_());
        }
        for (int i = 0; i < dataSlots.size() && i < client.getDataCount(); i++) {
            if (getData(i) != client.getData(i)) client.setData(i, getData(i));
        }
    }
}
