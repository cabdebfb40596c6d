// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** The game's block kind for beehives (bees are not rebuilt). */
public class BeehiveBlock extends Block {
    public BeehiveBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
