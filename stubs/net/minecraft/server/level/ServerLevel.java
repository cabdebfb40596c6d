// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

/** The server's level; block changes and block entity updates go to the client level joined to it. */
public class ServerLevel extends Level {
    private ClientLevel client;

    public ServerLevel(RecipeManager recipeManager, RandomSource random) {
        super(false, recipeManager, random);
    }

    public void joinClient(ClientLevel client) { this.client = client; }

    public Entity m_8791_(UUID id) {
        return getEntities().stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    @Override
    protected void sendBlockChange(BlockPos pos, BlockState state, int flags) {
        // The change reaches the joined client level at once, with no network, where the game
        // sends it to players tracking the chunk.
        if (client != null) client.m_7731_(pos, state, flags);
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (client == null || blockEntity == null) return;
        // The packet is handled at once on the joined client level; the game instead sends it to
        // players tracking the chunk.
        Packet<ClientGamePacketListener> packet = blockEntity.m_58483_();
        if (packet != null) packet.handle(client);
    }

    /** One tick of every block entity that has a ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities().entrySet())) {
            BlockState state = m_8055_(entry.getKey());
            if (!(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.m_142354_(this, state, entry.getValue().getType());
            if (ticker != null) ticker.tick(this, entry.getKey(), state, entry.getValue());
        }
    }
}
