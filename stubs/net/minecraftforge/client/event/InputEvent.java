// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Raw input, posted on MinecraftForge.EVENT_BUS. */
public abstract class InputEvent extends Event {
    protected InputEvent() {
    }

    /** A key was pressed (action 1), repeated (2) or released (0), with GLFW codes. */
    public static class Key extends InputEvent {
        private final int key;
        private final int scanCode;
        private final int action;
        private final int modifiers;

        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.scanCode = scanCode;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() { return key; }
        public int getScanCode() { return scanCode; }
        public int getAction() { return action; }
        public int getModifiers() { return modifiers; }
    }
}
