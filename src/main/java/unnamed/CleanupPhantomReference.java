/*
 * Phantom reference to a ReferenceTracker, enqueued on the given queue once the tracker is phantom
 * reachable. It carries a registry set and a cleanup task for whoever drains that queue.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupPhantomReference extends PhantomReference {
    public final Set registry;
    public final NoOpRunnable cleanup;

    public CleanupPhantomReference(ReferenceTracker referenceTracker, ReferenceQueue referenceQueue, Set set, NoOpRunnable noOpRunnable) {
        super(referenceTracker, referenceQueue);
        this.registry = set;
        this.cleanup = noOpRunnable;
    }
}
