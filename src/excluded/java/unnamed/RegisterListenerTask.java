/*
 * Runnable that adds a listener to the owner's registry and records the executor to use for that
 * listener, both in one run.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class RegisterListenerTask implements Runnable {
    public final Releasable owner;
    public final Executor executor;
    public final EventListenerStub listener;

    public RegisterListenerTask(Releasable owner, Executor executor, EventListenerStub listener) {
        this.owner = owner;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Releasable.Registry registry = owner.registry;
        HashSet listeners = registry.listeners;
        listeners.add(listener);
        // A listener that is already present keeps a single set entry, and this put replaces its
        // executor.
        registry.executors.put(listener, executor);
    }
}
