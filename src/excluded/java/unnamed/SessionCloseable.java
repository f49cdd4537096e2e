/*
 * Combines Closeable with session creation, and close is annotated to run on the lifecycle
 * ON_DESTROY event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.io.Closeable;

public interface SessionCloseable extends Closeable, SessionHandle, LifecycleComponent {
    @Override
    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    PendingResult createSession(SessionInput input);
}
