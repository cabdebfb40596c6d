// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.core;

/** The registries a level gives recipes; the stand-in's recipes need none of them. */
public class RegistryAccess {
}
