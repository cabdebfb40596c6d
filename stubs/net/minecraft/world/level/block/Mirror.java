// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Left-right flips along the z axis, front-back along the x axis. */
public enum Mirror {
    LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction direction) {
        boolean flips = this == LEFT_RIGHT && direction.isAlongZ()
                || this == FRONT_BACK && (direction == Direction.EAST || direction == Direction.WEST);
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
