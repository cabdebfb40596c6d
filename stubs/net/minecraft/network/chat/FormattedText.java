// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
