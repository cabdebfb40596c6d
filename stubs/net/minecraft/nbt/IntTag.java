// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public byte getId() { return TAG_INT; }
    @Override public Tag copy() { return this; }
    @Override public String toString() { return Integer.toString(value); }
}
