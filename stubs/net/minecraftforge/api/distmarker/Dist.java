// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
