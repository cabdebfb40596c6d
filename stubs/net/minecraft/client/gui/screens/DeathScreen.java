// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The screen shown when the player dies. */
public class DeathScreen extends Screen {
    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.m_237113_("You Died!"));
    }
}
