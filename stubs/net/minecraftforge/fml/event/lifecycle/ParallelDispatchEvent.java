// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

/** Work enqueued during the event runs after it, on the main thread. */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final CompletableFuture<Void> done = new CompletableFuture<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return done;
    }

    public void runEnqueuedWork() {
        for (Runnable runnable : work) runnable.run();
        done.complete(null);
    }
}
