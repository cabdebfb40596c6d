// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.entity.player;

/** What the recipe book counts on hand; the stand-in's recipe book places ghosts only. */
public class StackedContents {
}
