package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chessvillage.mod.chess.ChessEngine;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 12: loaded without the chess mod, no personality is registered and the skip is logged. */
class ChessSkippedTest {
    static List<String> log;

    @BeforeAll
    static void load() {
        log = ChessIntegrationTest.captureLog();
        Game.start();
    }

    @Test
    void nothingIsRegisteredAndTheSkipIsLogged() {
        assertTrue(ChessEngine.personalities().isEmpty());
        assertTrue(log.contains("INFO Chess Village not detected - skipping chess personality registration."), log::toString);
    }
}
