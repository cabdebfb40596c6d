// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

/** A block being placed, by a player facing the given way. */
public class BlockPlaceContext {
    private final Direction playerFacing;

    public BlockPlaceContext(Direction playerFacing) {
        this.playerFacing = playerFacing;
    }

    public Direction m_8125_() { return playerFacing; }
}
