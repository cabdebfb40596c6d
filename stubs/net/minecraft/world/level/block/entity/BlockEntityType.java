// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    /**
     * Its factory makes plain BlockEntity objects, where the game's beehive type makes
     * BeehiveBlockEntity.
     */
    public static final BlockEntityType<BlockEntity> f_58912_ = registerVanilla("beehive",
            Builder.<BlockEntity>m_155273_((pos, state) -> new BlockEntity(BlockEntityType.f_58912_, pos, state), Blocks.f_50718_).m_58966_(null));

    private Set<Block> validBlocks;

    private BlockEntityType(Set<Block> validBlocks) {
        this.validBlocks = validBlocks;
    }

    private static <T extends BlockEntity> BlockEntityType<T> registerVanilla(String path, BlockEntityType<T> type) {
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(new ResourceLocation(path), type);
        return type;
    }

    public boolean isValid(BlockState state) { return validBlocks.contains(state.m_60734_()); }
    public Set<Block> getValidBlocks() { return validBlocks; }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final Set<Block> validBlocks;

        private Builder(Set<Block> validBlocks) {
            this.validBlocks = validBlocks;
        }

        /**
         * The factory is dropped, so types built here cannot create block entities; the game's
         * builder keeps it for BlockEntityType.create.
         */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(Set.of(blocks));
        }

        /** The data-fixer type is not rebuilt; the mod passes null, as most mods do. */
        public BlockEntityType<T> m_58966_(Object dataFixerType) {
            return new BlockEntityType<>(validBlocks);
        }
    }
}
