// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted at the start and at the end of a tick. */
public abstract class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** The client's tick, posted on MinecraftForge.EVENT_BUS. */
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
