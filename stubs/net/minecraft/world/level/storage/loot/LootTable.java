// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** A loot table: its pools, each rolled in turn. */
public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public LootTable() {}

    public void addPool(LootPool pool) { pools.add(pool); }
    public List<LootPool> getPools() { return Collections.unmodifiableList(pools); }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(items::add, context);
        return items;
    }
}
