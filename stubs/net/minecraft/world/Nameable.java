// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component m_7755_();
}
