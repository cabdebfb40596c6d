// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** A received message's context: who sent it and the work to run on the main thread. */
    public static class Context {
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            work.add(runnable);
            return new CompletableFuture<>();
        }
        public void setPacketHandled(boolean handled) { }

        /** The server runs the enqueued work on its main thread. */
        public void runWork() {
            for (Runnable runnable : work) runnable.run();
        }
    }
}
