// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {
    private final ResourceKey<T> key;

    public Holder(ResourceKey<T> key) {
        this.key = key;
    }

    public boolean m_203565_(ResourceKey<T> other) { return key == other; }
}
