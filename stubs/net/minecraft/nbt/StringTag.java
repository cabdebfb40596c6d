// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte getId() { return TAG_STRING; }
    @Override public Tag copy() { return this; }
    @Override public String toString() { return quote(value); }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
