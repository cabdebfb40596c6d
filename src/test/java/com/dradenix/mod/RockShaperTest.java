package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dradenix.mod.menu.RockShaperMenu;
import com.dradenix.mod.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 6: using a rock shaper opens its menu server side, counts the stat, and the menu stays valid only near the block. */
class RockShaperTest {
    private static final BlockPos POS = new BlockPos(1, 64, 0);

    @BeforeAll
    static void load() {
        Game.start();
    }

    private static AbstractContainerMenu use(Game game, int statBefore) {
        InteractionResult[] results = game.use(POS);
        assertEquals(InteractionResult.SUCCESS, results[0]);
        assertEquals(InteractionResult.CONSUME, results[1]);
        // The client opens nothing itself; the server opened the menu and counted the use.
        assertNull(game.player.containerMenu);
        assertNull(game.minecraft.f_91080_);
        assertEquals(statBefore + 1, game.serverPlayer.getStat(Stats.f_12978_));
        return assertInstanceOf(RockShaperMenu.class, game.serverPlayer.containerMenu);
    }

    @Test
    void useOpensMenuThatStaysOnlyNearTheRockShaper() {
        Game game = Game.get();
        game.place(POS, ModBlocks.ROCK_SHAPER.get());
        AbstractContainerMenu menu = use(game, 0);

        // Next to the block the server tick keeps the menu; 9 blocks from its centre it closes.
        game.tickServer();
        assertSame(menu, game.serverPlayer.containerMenu);
        game.movePlayer(POS.m_123341_() + 0.5 + 9, 64.5, 0.5);
        game.tickServer();
        assertNull(game.serverPlayer.containerMenu);

        // Back next to it the menu opens again; once the block is a stonecutter it closes.
        game.movePlayer(0.5, 64, 0.5);
        menu = use(game, 1);
        game.tickServer();
        assertSame(menu, game.serverPlayer.containerMenu);
        game.place(POS, Blocks.STONECUTTER);
        game.tickServer();
        assertNull(game.serverPlayer.containerMenu);
    }
}
