// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** A block entity goes with its block when the block is replaced by another. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public boolean m_7923_(BlockState state) { return false; }

    /** Keeps what the game reads here: collision and light; the other values are taken and not kept. */
    public static class Properties {
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean hasCollision = true;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties, copy = new Properties();
            copy.lightEmission = from.lightEmission;
            copy.hasCollision = from.hasCollision;
            return copy;
        }

        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60999_() { return this; }
        public Properties m_280606_() { return this; }
        public Properties m_280658_(NoteBlockInstrument value) { return this; }
        public Properties m_278166_(PushReaction value) { return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_((BlockState) this, rotation); }
        public BlockState mirror(Mirror mirror) { return owner.m_6943_((BlockState) this, mirror); }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        public int getLightEmission() { return owner.properties().lightEmission.applyAsInt((BlockState) this); }
        /**
         * Unlike the game's getShape(level, pos), this takes no arguments: the block's method is
         * handed a null level, BlockPos.ZERO and an empty collision context, and getCollisionShape
         * below does the same.
         */
        public VoxelShape getShape() { return owner.m_5940_((BlockState) this, null, BlockPos.ZERO, CollisionContext.empty()); }
        public VoxelShape getCollisionShape() { return owner.m_5939_((BlockState) this, null, BlockPos.ZERO, CollisionContext.empty()); }
    }
}
