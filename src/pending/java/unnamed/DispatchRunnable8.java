/*
 * One Runnable class that carries eleven unrelated tasks chosen by kind: cases 0 to 9, plus a
 * default that calls Code on a camera object. Each case casts target to the type it needs, so a
 * target that does not match its kind throws ClassCastException when run. Most cases make one
 * call; cases 2, 8 and 9 carry their own logic.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.sendbird.android.internal.network.client.ApiClientImpl;
import com.sendbird.android.internal.network.connection.ConnectionStateManager;
import com.ixratia.commons.ui.timepicker.ScrollSelector;

import java.util.AbstractMap;
import java.util.Collection;
import kotlin.Lazy;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable8(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch(this.kind) {
        case 0:
            ApiClientImpl.C((ApiClientImpl)this.target);
            return;
        case 1:
            ReduxStore store = (ReduxStore)((Lazy)this.target).getValue();
            ActionFactory.INSTANCE.getClass();
            store.onReceive(new AccountAction.Logout(false));
            return;
        case 2:
            ScopedProviderRegistry registry = (ScopedProviderRegistry)this.target;
            // Under the registry lock, and only if the registry is not closed, the pending count
            // drops by one. Reaching exactly 0 calls finish with the lock held; going below 0
            // records an IllegalStateException as the failure instead, e.g. 1 becomes 0 and
            // finishes, while 0 becomes -1 and fails.
            synchronized(registry.lock) {
                if (!registry.closed) {
                    long pending = registry.pendingCount -= 1L;
                    if (pending <= 0L) {
                        if (pending < 0L) {
                            IllegalStateException error = new IllegalStateException();
                            // Re-entering the same lock is allowed because Java monitors are
                            // reentrant, so this nested block cannot deadlock against the outer
                            // one.
                            synchronized(registry.lock) {
                                registry.failure = error;
                            }
                        } else {
                            registry.finish();
                        }
                    }
                }
            }
            return;
        case 3:
            ((CarouselLayoutManager)this.target).c1();
            return;
        case 4:
            ConnectionStateManager.a((ConnectionStateManager)this.target);
            return;
        case 5:
            EditText editText = (EditText)this.target;
            editText.requestFocus();
            // Focus is requested first; the follow-up ViewDispatchRunnable with kind 6 runs later
            // from the view's message queue.
            editText.post(new ViewDispatchRunnable(6, editText));
            return;
        case 6:
            ((Callback3.ResultSetter)this.target).set((Object)null);
            return;
        case 7:
            ProcessingSession session = (ProcessingSession)this.target;
            // The session id is logged before deInit, so it appears even if deInit throws.
            Logger3.debug("ProcessingCaptureSession", "== deInitSession (id=" + session.sessionId + ")");
            session.sessionProcessor.deInit();
            return;
        case 8:
            ScrollSelector selector = (ScrollSelector)this.target;
            // Scrolls vertically from scrollY by minus scrollDistance over SETTLE_DURATION
            // converted to milliseconds, with each value truncated to int; invalidate then forces
            // a redraw.
            selector.scroller.startScroll(0, (int)selector.scrollY, 0, -((int)selector.scrollDistance), (int)TimeConversions.toMillis(ScrollSelector.SETTLE_DURATION));
            selector.invalidate();
            return;
        case 9:
            AbstractMap entries = ((EntryRegistry)this.target).entries;
            // A null map is skipped; otherwise every entry in it is invalidated.
            if (entries != null) {
                for (RegistryEntry entry : (Collection<RegistryEntry>)entries.values()) {
                    entry.invalidate();
                }
            }

            return;
        default:
            ((androidx.camera.core.coM9)this.target).Code();
        }
    }
}
