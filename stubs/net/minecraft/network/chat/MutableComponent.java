// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;

    MutableComponent(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    @Override public String getString() { return key != null ? Language.getOrDefault(key) : literal; }
    @Override public String toString() { return getString(); }
}
