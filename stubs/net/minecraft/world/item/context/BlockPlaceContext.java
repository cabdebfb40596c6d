// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/** Where a block is placed and which way the placing player faces. */
public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction playerFacing;

    public BlockPlaceContext(Level level, BlockPos pos, Direction playerFacing) {
        this.level = level;
        this.pos = pos;
        this.playerFacing = playerFacing;
    }

    public Level getLevel() { return level; }
    public BlockPos getClickedPos() { return pos; }
    public Direction m_8125_() { return playerFacing; }
}
