/*
 * Block with no behaviour of its own beyond a fixed shape: the VoxelShape passed to the
 * constructor is returned as both its outline and its collision shape, for every state and
 * position.
 */
package com.dradenix.mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Simple table block whose collision and outline shape is supplied at construction.
 */
public class ShapedTableBlock extends Block {

    /**
     * Shared by every state; both overrides return this same instance.
     */
    private final VoxelShape shape;

    public ShapedTableBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
        super(properties);
        this.shape = shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        return shape;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        return shape;
    }
}
