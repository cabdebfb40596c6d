// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Blocks, block entities and entities of one side; chunks are loaded unless the host unloads them. */
public abstract class Level implements BlockGetter, EntityGetter {
    public final boolean f_46443_;
    public final RandomSource random;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<Long> unloadedChunks = new HashSet<>();
    private final Set<BlockPos> unsaved = new HashSet<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final RecipeManager recipeManager;

    protected Level(boolean clientSide, RecipeManager recipeManager, RandomSource random) {
        this.f_46443_ = clientSide;
        this.recipeManager = recipeManager;
        this.random = random;
    }

    /**
     * Positions never set read as plain air, even outside the build height, where the game gives
     * void air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Unlike the game, this never notifies neighbours, never calls the new block's onPlace and
     * never updates light; the flags only decide whether sendBlockChange runs.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state || !m_46749_(pos)) return false;
        if (state.m_60713_(Blocks.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (old.hasBlockEntity() && !old.m_60713_(state.m_60734_())) removeBlockEntity(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing != null && existing.getType().isValid(state)) {
                existing.setBlockState(state);
            } else {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    created.setLevel(this);
                    blockEntities.put(pos, created);
                }
            }
        }
        if ((flags & 2) != 0) sendBlockChange(pos, state, flags);
        return true;
    }

    /** The server passes block changes on to the client; the client has no one to tell. */
    protected abstract void sendBlockChange(BlockPos pos, BlockState state, int flags);

    public abstract void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags);

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }
    public boolean m_46749_(BlockPos pos) {
        // Uses a fixed range of -64 up to 320; the game takes the height bounds from the level's
        // dimension type.
        return pos.m_123342_() >= -64 && pos.m_123342_() < 320 && !unloadedChunks.contains(chunkKey(pos));
    }
    public void unloadChunkAt(BlockPos pos) { unloadedChunks.add(chunkKey(pos)); }
    private static long chunkKey(BlockPos pos) { return (long) (pos.m_123341_() >> 4) << 32 | (pos.m_123343_() >> 4) & 0xFFFFFFFFL; }

    public void markUnsaved(BlockPos pos) { unsaved.add(pos); }
    public boolean isUnsaved(BlockPos pos) { return unsaved.contains(pos); }
    public int getLightEmission(BlockPos pos) { return m_8055_(pos).getLightEmission(); }
    public RegistryAccess m_9598_() { return registryAccess; }
    public RecipeManager getRecipeManager() { return recipeManager; }

    @Override public List<Entity> getEntities() { return entities; }
    public void addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
    }
    public void removeEntity(Entity entity) { entities.remove(entity); }
}
