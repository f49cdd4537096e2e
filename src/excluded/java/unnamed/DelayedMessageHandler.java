/*
 * Handler callback that, on any message, flushes pending results to the listeners of the shared
 * ListenerSet3 owner. It skips released holders and holders with no pending change, and stops
 * early once the owner's stopper says so; returning true marks the message handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class DelayedMessageHandler implements Handler.Callback {
    public final ListenerSet3 owner;

    public DelayedMessageHandler(ListenerSet3 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet3 owner = this.owner;
        Iterator<ListenerSet3.ListenerHolder> it = owner.listeners.iterator();
        while (it.hasNext()) {
            ListenerSet3.ListenerHolder next = it.next();
            if (!next.released && next.needsNotify) {
                Result2 result = next.pending.build();
                // Pending is reset and the flag cleared before dispatch, so a result queued during
                // dispatch is not wiped by this reset.
                next.pending = new Result2.Empty();
                next.needsNotify = false;
                owner.eventListener.dispatch(next.listener, result);
            }
            if (owner.stopper.shouldStop()) {
                break;
            }
        }
        return true;
    }
}
