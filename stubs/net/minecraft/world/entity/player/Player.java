// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final Map<ResourceLocation, Integer> stats = new HashMap<>();
    private final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() { return inventory; }
    public abstract OptionalInt m_5893_(MenuProvider provider);

    public void m_36220_(ResourceLocation stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(ResourceLocation stat) { return stats.getOrDefault(stat, 0); }

    /**
     * The action-bar flag is ignored and every message is kept in a list for getMessages, where
     * the game shows it on screen.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public List<Component> getMessages() { return messages; }
}
