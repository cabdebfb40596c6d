// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) m_6915_();
        int id = nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(id);
    }

    public void m_6915_() {
        if (containerMenu != null) containerMenu.m_6877_(this);
        // The game resets to the player's inventory menu, not to null.
        containerMenu = null;
    }
}
