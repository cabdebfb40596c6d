// Stand-in for the chess mod's engine (the mod the integration talks to), not this mod's code.
package com.chessvillage.mod.chess;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChessEngine {
    public enum Style { AGGRESSIVE, TACTICAL, POSITIONAL, DEFENSIVE, QUIET, RANDOM }

    public record Personality(Style style, List<String> whiteOpenings, List<String> blackOpenings) {}

    private static final Map<String, Personality> PERSONALITIES = new LinkedHashMap<>();

    private ChessEngine() {}

    public static void registerCustomProfession(String namespace, String path, Style style,
                                                String[] whiteOpenings, String[] blackOpenings) {
        String id = namespace + ":" + path;
        if (PERSONALITIES.containsKey(id)) {
            throw new IllegalArgumentException("Personality already registered: " + id);
        }
        if (style == null) {
            throw new IllegalArgumentException("No style for " + id);
        }
        if (whiteOpenings == null || whiteOpenings.length == 0
                || blackOpenings == null || blackOpenings.length == 0) {
            throw new IllegalArgumentException("Missing openings for " + id);
        }
        PERSONALITIES.put(id, new Personality(style, List.of(whiteOpenings), List.of(blackOpenings)));
    }

    public static Personality getPersonality(String id) {
        return PERSONALITIES.get(id);
    }

    public static Map<String, Personality> personalities() {
        return Collections.unmodifiableMap(PERSONALITIES);
    }
}
