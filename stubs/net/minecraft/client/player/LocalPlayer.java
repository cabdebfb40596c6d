// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.player;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

/** The client's player; menus are opened by the server, and closing tells the server too. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void m_6915_() {
        standin.Game.get().serverPlayerOf(this).m_6915_();
        if (containerMenu != null) containerMenu.m_6877_(this);
        containerMenu = null;
        Minecraft.m_91087_().m_91152_(null);
    }
}
