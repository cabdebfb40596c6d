// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.narration;

/** Marks a widget the screen reader may read out; the stand-in has no narrator. */
public interface NarratableEntry {
}
