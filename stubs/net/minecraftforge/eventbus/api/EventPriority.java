// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, NORMAL }
