/*
 * Checks that, loaded alongside the chessvillage mod, the mod registers a chess personality for
 * each of its professions. It also checks that a personality already taken is warned about without
 * stopping the rest. Log lines are captured from before loading so the registration messages can
 * be asserted on. One personality is registered ahead of loading to force the refusal.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chessvillage.mod.chess.ChessEngine;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 12: loaded with the chess mod, each of the 14 professions gets its chess personality. */
class ChessIntegrationTest {
    static List<String> log;

    /** The lines logged from now on, as "LEVEL message". */
    static List<String> captureLog() {
        // A copy-on-write list, so lines added from logging calls on other threads can be read
        // safely by the test.
        List<String> lines = new CopyOnWriteArrayList<>();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        // Records every event as its level, a space and the formatted message, with no filter or
        // layout.
        AbstractAppender appender = new AbstractAppender("lines", null, null, true, Property.EMPTY_ARRAY) {
            @Override public void append(LogEvent event) { lines.add(event.getLevel() + " " + event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        // Attached to the root logger, so it sees events from every logger that reaches the root.
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        // updateLoggers makes loggers that already exist pick up the new appender.
        context.updateLoggers();
        return lines;
    }

    @BeforeAll
    static void load() {
        // Capture starts before Game.start, so the INFO and WARN lines written during loading are
        // recorded.
        log = captureLog();
        // Taken before the mod loads, so the engine refuses the mod's scavenger personality.
        ChessEngine.registerCustomProfession("dradenix", "scavenger", ChessEngine.Style.RANDOM,
                new String[]{"Bird's Opening"}, new String[]{"Dutch Defense"});
        Game.start("chessvillage");
    }

    @Test
    void theFourteenProfessionsHaveTheirPersonalities() {
        // Keeps only the dradenix: keys, strips that 9-character prefix and sorts, so the expected
        // string is alphabetical.
        String styles = ChessEngine.personalities().entrySet().stream().filter(e -> e.getKey().startsWith("dradenix:"))
                .map(e -> e.getKey().substring(9) + "=" + e.getValue().style()).sorted().collect(Collectors.joining(" "));
        assertEquals("archiviste=POSITIONAL astrologue=POSITIONAL beach_trader=RANDOM clockmaker=POSITIONAL geologist=DEFENSIVE"
                + " glassworker=POSITIONAL herbalist=QUIET mycologist=DEFENSIVE ore_miner=TACTICAL piglin_trader=AGGRESSIVE"
                + " plumber=QUIET pyromane=AGGRESSIVE scavenger=RANDOM train_conductor=DEFENSIVE", styles);
        ChessEngine.Personality herbalist = ChessEngine.getPersonality("dradenix:herbalist");
        assertEquals(List.of("London System", "Colle System", "Reti Opening"), herbalist.whiteOpenings());
        assertEquals(List.of("Caro-Kann (Classical)", "Slav Defense", "Pirc Defense"), herbalist.blackOpenings());
        // Only the start of the line is matched; the rest of it is not checked.
        assertTrue(log.stream().anyMatch(line -> line.startsWith("INFO Registered chess personalities for all 14 ")));
    }

    @Test
    void aRefusedPersonalityIsWarnedAndTheOthersStillRegister() {
        // The RANDOM style registered before loading stays in place, showing the mod's attempt for
        // scavenger did not replace it.
        assertEquals(ChessEngine.Style.RANDOM, ChessEngine.getPersonality("dradenix:scavenger").style());
        assertTrue(log.contains("WARN Could not register chess personality for dradenix:scavenger"
                + " - Personality already registered: dradenix:scavenger"), log::toString);
    }
}
