// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The client's copy of the level, fed by the server. */
public class ClientLevel extends Level implements ClientGamePacketListener {
    public ClientLevel(RecipeManager recipeManager, RandomSource random) {
        super(true, recipeManager, random);
    }

    @Override
    protected void sendBlockChange(BlockPos pos, BlockState state, int flags) {
        // Block changes flow from the server to the client, never back.
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // The game redraws the block here; the stand-in draws no world.
    }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity blockEntity = m_7702_(packet.getPos());
        if (blockEntity != null) blockEntity.onDataPacket(packet.getTag());
    }
}
