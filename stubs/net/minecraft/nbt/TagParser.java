// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Reads SNBT text, as CompoundTag.toString writes it, back into tags; bad text throws. */
public class TagParser {
    private final String text;
    private int pos;

    private TagParser(String text) {
        this.text = text;
    }

    /**
     * Bad text throws IllegalArgumentException here, where the game's parser throws
     * CommandSyntaxException.
     */
    public static CompoundTag m_129359_(String text) {
        TagParser parser = new TagParser(text);
        parser.skip();
        if (parser.peek() != '{') throw parser.error("Expected compound");
        CompoundTag tag = (CompoundTag) parser.value();
        parser.skip();
        if (parser.pos < text.length()) throw parser.error("Trailing data");
        return tag;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at position " + pos);
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private char peek() {
        if (pos >= text.length()) throw error("Unexpected end");
        return text.charAt(pos);
    }

    private void expect(char c) {
        skip();
        if (peek() != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private Tag value() {
        skip();
        char c = peek();
        if (c == '{') {
            pos++;
            CompoundTag tag = new CompoundTag();
            skip();
            if (peek() == '}') { pos++; return tag; }
            while (true) {
                skip();
                String key = peek() == '"' || peek() == '\'' ? quoted() : token();
                if (key.isEmpty()) throw error("Expected key");
                expect(':');
                tag.m_128365_(key, value());
                skip();
                if (peek() == ',') { pos++; continue; }
                expect('}');
                return tag;
            }
        }
        if (c == '[') {
            pos++;
            // Only int arrays are read here; the game also reads [B; and [L; arrays, which in this
            // stub enter the list branch and fail at the semicolon.
            if (text.startsWith("I;", pos)) {
                pos += 2;
                List<Integer> values = new ArrayList<>();
                skip();
                if (peek() != ']') {
                    do {
                        skip();
                        values.add(integer(token()));
                        skip();
                    } while (peek() == ',' && pos++ >= 0);
                }
                expect(']');
                return new IntArrayTag(values.stream().mapToInt(Integer::intValue).toArray());
            }
            ListTag list = new ListTag();
            skip();
            if (peek() == ']') { pos++; return list; }
            while (true) {
                try {
                    list.add(value());
                } catch (UnsupportedOperationException e) {
                    throw error(e.getMessage());
                }
                skip();
                if (peek() == ',') { pos++; continue; }
                expect(']');
                return list;
            }
        }
        if (c == '"' || c == '\'') return new StringTag(quoted());
        String token = token();
        if (token.isEmpty()) throw error("Expected value");
        // Only plain integers become IntTag here; tokens such as 1b, 2L, 1.5f, 1.5 or true, which
        // the game reads as byte, long, float, double or byte tags, become strings in this stub.
        if (token.matches("-?[0-9]+")) return new IntTag(integer(token));
        return new StringTag(token);
    }

    private int integer(String token) {
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw error("Bad number '" + token + "'");
        }
    }

    private String token() {
        int start = pos;
        while (pos < text.length() && String.valueOf(text.charAt(pos)).matches("[A-Za-z0-9._+-]")) pos++;
        return text.substring(start, pos);
    }

    private String quoted() {
        char quote = text.charAt(pos++);
        StringBuilder out = new StringBuilder();
        while (true) {
            char c = peek();
            pos++;
            if (c == quote) return out.toString();
            if (c == '\\') c = peek() == '\\' || peek() == quote ? text.charAt(pos++) : c;
            out.append(c);
        }
    }
}
