// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;

/** The ids of the mods the host loaded. */
public class ModList {
    private static ModList current = new ModList(Set.of());
    private final Set<String> mods;

    private ModList(Collection<String> mods) {
        this.mods = Set.copyOf(mods);
    }

    public static ModList get() { return current; }
    public static void set(Collection<String> mods) { current = new ModList(mods); }
    public boolean isLoaded(String modid) { return mods.contains(modid); }
}
